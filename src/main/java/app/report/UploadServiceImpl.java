/*
 * Process-wide singleton that backs UploadService with static helpers. start and setReportLevel
 * configure AppContextHolder, report hands events to HttpUploader, and the remaining getters read
 * NetworkStatus or AppContextHolder. getCacheSize, getFlushInterval and getSdkName return the
 * network type, carrier id and network description, which WnsReporter sends as B35, B36 and B37.
 */
package app.report;

import android.os.Handler;

import app.errcode.AppContextHolder;
import app.netstate.AccInitParam;
import app.netstate.NetworkStatus;
import report.log.HttpUploader;
import e.j.t.o.i.util.HLLogger;

import java.util.Map;

public class UploadServiceImpl implements UploadService {

	private static final String LOG_TAG = "UploadHLAccImpl";
	/**
	 * Built eagerly when the class loads, so getInstance needs no locking.
	 */
	private static UploadServiceImpl INSTANCE = new UploadServiceImpl();

	private UploadServiceImpl() {

	}

	public static UploadServiceImpl getInstance() {
		return INSTANCE;
	}

	@Override
	public int getCacheSize() {
		return NetworkStatus.getNetType();
	}

	@Override
	public String getSdkName() {
		return NetworkStatus.getNetDesc();
    }

    @Override
    public void flush() {
        // Without a handler flush does nothing; otherwise the network info refresh runs later on
        // that handler's thread.
        if (AppContextHolder.getHandler() != null) {
			AppContextHolder.getHandler().post(new Runnable() {
				@Override
				public void run() {
					NetworkStatus.updateNetworkInfo();
				}
			});
		}
    }

    @Override
    public String getChannel() {
        return AppContextHolder.channel;
    }

    @Override
    public int getFlushInterval() {
        return NetworkStatus.getCarrierId();
	}

	@Override
	public boolean hasNetwork() {
		return NetworkStatus.isAvailable();
    }

    @Override
    public String getPackageName() {
        return AppContextHolder.getPackageName();
    }

    @Override
    public boolean start(final int flag, ReportEnvironment environment, LogSink logSink) {
        // A null environment returns false before anything is set up. Otherwise the sink is
        // installed in HLLogger, then AppContextHolder is initialized with the flag.
        if (environment == null) {  // 防止传null进来
            return false;
        }
        HLLogger.setLogger(logSink);
        AppContextHolder.init(flag, new AccInitParam(flag), environment);
		return true;
	}

    @Override
    public void setReportLevel(int flag) {
        AppContextHolder.setReportLevel(flag);
    }

    @Override
    public boolean report(String commandName, boolean isSucc, Map<String, String> customProperty, boolean immediate, long timeConsume) {
        return HttpUploader.upload(commandName, isSucc, customProperty, immediate, true, timeConsume);
    }

    @Override
    public Handler getHandler() {
        return AppContextHolder.getHandler();
    }
}
