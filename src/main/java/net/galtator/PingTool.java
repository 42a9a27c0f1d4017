/*
 * Measures TCP connect time to host and port pairs using two threads. A PingTask resolves its
 * address when built. ConnectThread.connect starts a non-blocking connect and either finishes at
 * once or queues the task, and the connector's select loop registers queued channels and completes
 * them. Each finished or failed task goes to PrinterThread, which logs the elapsed milliseconds or
 * the error. The caller starts both threads; tasks queued before the connector runs wait in its
 * pending list.
 */
package net.galtator;

import app.media.LiveLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

public class PingTool {
    static int pingCount = 13;

    /**
     * Owns the selector. Only its own thread registers channels, so connect() hands new channels
     * over through the pending list.
     */
    public static class ConnectThread extends Thread {
        PrinterThread printer;
        LinkedList pending = new LinkedList();
        Selector selector;
        /**
         * volatile, so run() sees the flag when another thread sets it.
         */
        volatile boolean shutdown = false;

        public ConnectThread(PrinterThread printerThread) throws IOException {
            this.printer = printerThread;
            this.selector = Selector.open();
            setName("Connector");
        }

        /**
         * Runs on the caller's thread. A task whose host did not resolve goes straight to the
         * printer with its lookup error.
         */
        public void connect(PingTask pingTask) {
            if (pingTask.address == null) {
                this.printer.enqueue(pingTask);
                return;
            }
            SocketChannel socketChannel = null;
            try {
                socketChannel = SocketChannel.open();
                socketChannel.configureBlocking(false);
                boolean finishConnect = socketChannel.connect(pingTask.address);
                pingTask.channel = socketChannel;
                pingTask.startTime = System.currentTimeMillis();
                // An immediate connect records equal start and end times, so it reports 0ms.
                if (finishConnect) {
                    pingTask.endTime = pingTask.startTime;
                    socketChannel.close();
                    this.printer.enqueue(pingTask);
                    return;
                }
                synchronized (this.pending) {
                    this.pending.add(pingTask);
                }
                // Wakes a blocked select() so the loop reaches registerPending(); registering from
                // this thread could block while select() holds the selector.
                this.selector.wakeup();
            } catch (IOException e) {
                // Any failure closes the channel and reports the error instead of a time.
                if (socketChannel != null) {
                    try {
                        socketChannel.close();
                    } catch (IOException e2) {
                    }
                }
                pingTask.error = e;
                this.printer.enqueue(pingTask);
            }
        }

        /**
         * Handles the keys from the last select(). Removing each key from the selected set keeps
         * it from being handled again in the next round.
         */
        void finishConnections() throws IOException {
            Iterator it = this.selector.selectedKeys().iterator();
            while (it.hasNext()) {
                SelectionKey selectionKey = (SelectionKey) it.next();
                it.remove();
                PingTask pingTask = (PingTask) selectionKey.attachment();
                SocketChannel socketChannel = (SocketChannel) selectionKey.channel();
                try {
                    // A false result means the channel is still connecting, and the key stays
                    // registered for the next select.
                    if (socketChannel.finishConnect()) {
                        selectionKey.cancel();
                        // For example, a start of 1000 and an end of 1042 give 42ms in report().
                        pingTask.endTime = System.currentTimeMillis();
                        socketChannel.close();
                        this.printer.enqueue(pingTask);
                    }
                } catch (IOException e) {
                    socketChannel.close();
                    pingTask.error = e;
                    this.printer.enqueue(pingTask);
                }
            }
        }

        /**
         * Sets the flag, then wakes select() so the loop notices it without waiting for a
         * connection.
         */
        public void shutdown() {
            this.shutdown = true;
            this.selector.wakeup();
        }

        @Override
        public void run() {
            while (true) {
                try {
                    if (this.selector.select() > 0) {
                        finishConnections();
                    }
                    // Runs every round, before the shutdown check, so tasks queued just before
                    // shutdown are still registered.
                    registerPending();
                    if (this.shutdown) {
                        this.selector.close();
                        return;
                    }
                } catch (IOException e) {
                    // An I/O error is printed, and the loop goes on rather than ending the thread.
                    e.printStackTrace();
                }
            }
        }

        /**
         * Called only from run(), so registration happens on the selector's own thread; the lock
         * keeps connect() from adding tasks while the list is drained.
         */
        void registerPending() throws IOException {
            synchronized (this.pending) {
                while (this.pending.size() > 0) {
                    PingTask pingTask = (PingTask) this.pending.removeFirst();
                    try {
                        // 8 = SelectionKey.OP_CONNECT
                        pingTask.channel.register(this.selector, 8, pingTask);
                    } catch (IOException e) {
                        // A failed registration closes the channel and reports the error.
                        pingTask.channel.close();
                        pingTask.error = e;
                        this.printer.enqueue(pingTask);
                    }
                }
            }
        }
    }

    /**
     * Logs results one at a time on its own thread, so the connector does not wait on logging.
     */
    public static class PrinterThread extends Thread {
        LinkedList printQueue = new LinkedList();

        public PrinterThread() {
            setName("Printer");
            // As a daemon thread it does not keep the process alive, and it ends only on
            // interrupt.
            setDaemon(true);
        }

        void enqueue(PingTask pingTask) {
            synchronized (this.printQueue) {
                this.printQueue.add(pingTask);
                // notify wakes the run loop, which waits on the same queue.
                this.printQueue.notify();
            }
        }

        @Override
        public void run() {
            while (true) {
                try {
                    PingTask pingTask;
                    synchronized (this.printQueue) {
                        // Waiting in a loop rechecks the queue after each wakeup, including
                        // spurious ones.
                        while (this.printQueue.size() == 0) {
                            this.printQueue.wait();
                        }
                        pingTask = (PingTask) this.printQueue.removeFirst();
                    }
                    // report() runs outside the lock, so enqueue is not held up while a result is
                    // logged.
                    pingTask.report();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public static class PingTask {
        SocketChannel channel;
        public long endTime = 0;
        Exception error;
        public boolean finished = false;
        InetSocketAddress address;
        public long startTime = 0;

        /**
         * A host that fails to resolve leaves address null and stores the error, which connect()
         * then reports at once.
         */
        public PingTask(String host, int port) {
            try {
                this.address = new InetSocketAddress(InetAddress.getByName(host), port);
            } catch (IOException e) {
                this.error = e;
                LiveLog.warn("Ping", e, "Target host=" + host + ",port=" + port);
            }
        }

        /**
         * Closes the channel of a connect that never finished; one that finished is closed already.
         */
        public void close() throws IOException {
            if (this.channel != null) {
                this.channel.close();
            }
        }

        /**
         * A nonzero endTime takes precedence and prints the elapsed time; otherwise the stored
         * error is printed, otherwise Timed out. The address prints as null when the host did not
         * resolve.
         */
        public void report() {
            String result;
            if (this.endTime != 0) {
                result = Long.toString(this.endTime - this.startTime) + "ms";
            } else if (this.error != null) {
                result = this.error.toString();
            } else {
                result = "Timed out";
            }
            LiveLog.debug("Ping", this.address + " : " + result);
            // Set after logging, so a poller sees finished only once the result has been written.
            this.finished = true;
        }
    }
}
