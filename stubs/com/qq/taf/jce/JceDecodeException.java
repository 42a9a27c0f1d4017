// Stand-in for the JCE library's decode error (com.qq.taf.jce), which no registry serves: thrown when a
// buffer ends early, a field has a type other than the one asked for, or a required field is missing.
package com.qq.taf.jce;

public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
