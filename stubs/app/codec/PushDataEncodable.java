// Stand-in for the base type of the WUP library's attribute map (the maker's WUP library, not served):
// PushDataEncoder is one; its callers set the string encoding through this type.
package app.codec;

public interface PushDataEncodable {
    void setEncoding(String encoding);
}
