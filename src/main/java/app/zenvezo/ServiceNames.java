package app.zenvezo;

/**
 * A task waiting for a wtlogin step's answer (ProtocolNames); it waits under the key of the step's
 * command.
 */
public class ServiceNames extends BaseTask {
    public static String getServiceName(int cmdType) {
        return "wtlogin.step." + cmdType;
    }
}
