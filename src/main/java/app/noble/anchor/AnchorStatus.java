/*
 * Holds an anchor's privilege flag, open state and level; toString prints only the two flags.
 */
package app.noble.anchor;

public class AnchorStatus {
  public boolean anchorHasPrivilege;
  public boolean isOpen;
  public int anchorLevel;

  @Override public String toString() {
    return "[anchorHasPrivilege: " + anchorHasPrivilege + " isOpen: " + isOpen  + "]";
  }
}
