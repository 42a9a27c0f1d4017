/*
 * Serializable cookie record with five public string fields, formatted by toString as a
 * header-style line. Nulls passed to the constructors are kept and only replaced by empty text
 * when formatting.
 */
package web.cookie;

import android.text.TextUtils;

import java.io.Serializable;

public class Cookie implements Serializable {
  public String domain;
  public String extra;
  public String name;
  public String path;
  public String value;

  @Override
  public String toString() {
    // A null or empty name makes the whole result empty, whatever the other fields hold.
    if (!TextUtils.isEmpty(this.name)) {
      StringBuilder builder = new StringBuilder();
      builder.append("");
      builder.append(this.name);
      builder.append("=");
      String field = this.value;
      if (field == null) {
        field = "";
      }
      builder.append(field);
      builder.append("; PATH=");
      field = this.path;
      if (field == null) {
        field = "";
      }
      builder.append(field);
      builder.append("; DOMAIN=");
      field = this.domain;
      if (field == null) {
        field = "";
      }
      builder.append(field);
      builder.append("; ");
      // Extra is kept and the result made to end in "; ": with name a, value 1, path /, domain x
      // and extra Secure, the output is a=1; PATH=/; DOMAIN=x; Secure;
      if (!TextUtils.isEmpty(this.extra)) {
        builder.append(this.extra);
        if (builder.toString().endsWith(";")) {
          builder.append(" ");
        } else if (!builder.toString().endsWith("; ")) {
          builder.append("; ");
        }
      }
      return builder.toString();
    }
    return "";
  }

  public Cookie(String name, String value, String path, String domain) {
    this(name, value, path, domain, "");
  }

  public Cookie(String name, String value, String path, String domain, String extra) {
    this.name = "";
    this.value = "";
    this.path = "";
    this.domain = "";
    this.extra = "";
    this.name = name;
    this.value = value;
    this.path = path;
    this.domain = domain;
    this.extra = extra;
  }
}
