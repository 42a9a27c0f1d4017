// Stand-in for the carrier-card SDK's cipher class pelmelix.common.dual.tcc.TccCryptor, whose methods
// the SDK's native library registers (JniLicenceHelper.loadAndRegister). That library is not here, so
// the class has no methods to register.
package pelmelix.common.dual.tcc;

public final class TccCryptor {
    private TccCryptor() {
    }
}
