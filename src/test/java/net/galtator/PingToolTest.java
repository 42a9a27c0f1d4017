package net.galtator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live-end speed test's TCP ping, on this machine's loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PingToolTest {

    private static PingTool.PingTask ping(String host, int port) throws Exception {
        PingTool.PrinterThread printer = new PingTool.PrinterThread();
        printer.start();
        PingTool.ConnectThread connector = new PingTool.ConnectThread(printer);
        connector.start();
        PingTool.PingTask task = new PingTool.PingTask(host, port);
        connector.connect(task);
        // Polls every 10 ms until a 5 s deadline, so a connect that never finishes fails the
        // finished assertion instead of hanging the test.
        long end = System.currentTimeMillis() + 5000;
        while (!task.finished && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        connector.shutdown();
        connector.join(5000);
        return task;
    }

    @Test
    public void connectToListeningPortIsTimed() throws Exception {
        // Port 0 lets the OS pick a free port. The server never accepts, but the OS completes the
        // handshake into its backlog of 5, so the connect succeeds and gets timed.
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            PingTool.PingTask task = ping("127.0.0.1", server.getLocalPort());

            assertTrue(task.finished);
            assertTrue(task.startTime > 0);
            assertTrue(task.endTime >= task.startTime);
        }
    }

    @Test
    public void refusedConnectFinishesWithoutEndTime() throws Exception {
        int port;
        // The server is closed before the ping, so nothing listens on that port and the connect is
        // refused.
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            port = server.getLocalPort();
        }
        PingTool.PingTask task = ping("127.0.0.1", port);

        assertTrue(task.finished);
        assertEquals(0, task.endTime);
    }

    @Test
    public void unknownHostFinishesWithoutEndTime() throws Exception {
        // The .invalid top-level domain is reserved and never resolves, so the lookup fails before
        // any connect is made.
        PingTool.PingTask task = ping("nosuchhost.invalid", 1935);

        assertTrue(task.finished);
        assertEquals(0, task.endTime);
    }
}
