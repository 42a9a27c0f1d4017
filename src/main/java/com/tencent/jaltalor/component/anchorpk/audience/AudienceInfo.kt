/*
 * Holds one audience member's identity, score and anchor id.
 */
package com.tencent.jaltalor.component.anchorpk.audience

data class AudienceInfo(
  val uid: Long,
  val nickName: String,
  val faceUrl: String,
  val score: String,
  val anchorId: Long
) {
  /**
   * Unlike equals, this ignores score and anchorId, so records differing only there still match.
   */
  fun isTheSameUser(audience: AudienceInfo): Boolean =
    audience.uid == uid && audience.nickName == nickName && audience.faceUrl == faceUrl
}
