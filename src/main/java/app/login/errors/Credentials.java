/*
 * Plain holder of an account, key and token as public mutable strings.
 */
package app.login.errors;

public class Credentials {
    public String account;
    public String key;
    public String token;
}
