/*
 * Runnable that does nothing when run; it only holds a CtrTaskHost.
 */
package talvarix.internal;

class NoOpTask implements Runnable {
    final CtrTaskHost owner;

    NoOpTask(CtrTaskHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
