/*
 * A serializable record of VIP identifiers that decides whether an identity type carries a
 * privilege.
 */
package talvarix.internal;

import java.io.Serializable;
import java.util.List;

public class VipPrivilege implements Serializable {
    private List vipIdents;

    public boolean hasPrivilege(int identType, long flags) {
        boolean isDefaultType = false;

        // Basic and extended identity types always pass; other types pass when the list is null or
        // contains flags, boxed as a Long.
        if (IdentType.isBasic(identType)) {
            isDefaultType = true;
        } else if (IdentType.isExtended(identType)) {
            isDefaultType = true;
        }

        if (isDefaultType) {
            return true;
        }

        if (vipIdents != null) {
            return vipIdents.contains(flags);
        }

        return true;
    }

    @Override
    public String toString() {
        return "mVipIdents|" + vipIdents;
    }
}
