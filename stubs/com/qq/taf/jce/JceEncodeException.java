// Stand-in for the JCE library's encode error (com.qq.taf.jce), which no registry serves: thrown when a
// value of a type the format has no field type for is written.
package com.qq.taf.jce;

public class JceEncodeException extends RuntimeException {
    public JceEncodeException(String message) {
        super(message);
    }
}
