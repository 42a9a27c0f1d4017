/*
 * Defines three negative integer error code constants for free flow.
 */
package freeflow

object FreeFlowErrorCodes {

    const val ERROR_CODE_1 = -1
    const val ERROR_CODE_2 = -2
    const val ERROR_CODE_3 = -3
}
