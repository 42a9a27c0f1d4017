/*
 * Lazily supplies a DefaultProvider; override createProvider to supply a different provider.
 */
package talvarix.internal;

final class ProtocolFactory extends roach.core.log.LazyValue {
    @Override
    protected Object create() {
        return createProvider();
    }

    protected roach.core.api.Provider createProvider() {
        return new DefaultProvider();
    }
}
