/*
 * Keeps two dedup records for pushes: a per-key last push time in PrefsStore, and per uin a list
 * of up to 100 recently seen AddTimes held in memory and written to a serialized file in the app's
 * files directory. The file name carries the process name, so each process keeps its own list.
 * Every public method is synchronized on the singleton, and that lock also guards the in-memory
 * map.
 */
package push.handler;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.base.AppContext;
import app.util.NetworkUtils;
import app.core.util.ObjectFileUtil;
import app.core.util.SingletonHolder;
import app.log.Logger;
import app.login.errors.PrefsStore;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 *
 * push时间戳过滤，用于push去重
 */
public class PushTimeFilter {

    private static final String TAG = "PushFilter";
    private static final String KEY = "push_time";
    private static final String CACHE_PREFIX =  "push_time_cache_" + NetworkUtils.getProcessName(AppContext.getApplication()) + "_";

    private static final SingletonHolder<PushTimeFilter> HOLDER = new SingletonHolder<PushTimeFilter>() {
        @Override
        protected PushTimeFilter create() {
            return new PushTimeFilter();
        }
    };

    public static PushTimeFilter getInstance() {
        return HOLDER.get();
    }

    private String buildKey(String uin) {
        return KEY + "_" + uin;
    }

    private LinkedList<Long> loadCache(long uin){
        LinkedList<Long> ps = null;
        try {
            File f = cacheFile(uin);
            if (f != null) {
                Object o = ObjectFileUtil.readObject(f);
                ps = (LinkedList<Long>) o;
            }

        } catch (Exception e) {
            Logger.log(16, TAG, "", e);
        }
        return ps;
    }

    private PushTimeFilter() {

    }

    /**
     * Example: key 12345 plus suffix reads push_time_12345 plus suffix. A stored 0 falls back to
     * the legacy pushTime entry in the older preferences file, and a positive legacy value is
     * copied to the new key and then removed, so this fallback succeeds only once.
     */
    public synchronized long getPushTime(String uin) {
        String pushTimeKey = buildKey(uin);
        long pushTime = PrefsStore.getLong(pushTimeKey, 0L);
        if (pushTime == 0L) {
            Logger.log(4, TAG, "check key 'pushTime'", null);
            SharedPreferences sp = AppContext.getContext().getSharedPreferences("wns_data", Context.MODE_PRIVATE);
            pushTime = sp.getLong("pushTime", 0L);
            if (pushTime > 0) {
                setPushTime(uin, pushTime);
                sp.edit().remove("pushTime").commit();
            }
        }
        Logger.log(4, TAG, "getPushTime pushTime = " + pushTime + ",uin=" + uin, null);

        return pushTime;
    }

    public synchronized boolean containsPushTime(long uin, long time) {
        try{
            LinkedList<Long> ps = getCache(uin);
            // Any Throwable answers false, which BusinessPushHandler treats as a time not yet
            // seen.
            return ps.contains(time);
        }catch (Throwable e){
            e.printStackTrace();
            return false;
        }

    }

    private File cacheFile(long uin) {
        File f = AppContext.getApplication().getFilesDir();

        if (f == null) return null;

        File file = new File(f, CACHE_PREFIX+uin);
        return file;
    }

    public synchronized void setPushTime(String uin, long pushTime) {
        Logger.log(4, TAG, "set pushTime = " + pushTime + ",uin=" + uin, null);
        String pushTimeKey = buildKey(uin);
        PrefsStore.putLong(pushTimeKey, pushTime).commit();
    }

    /**
     * 记录已收到的push addtime，每个uin最多保留100条并写入缓存文件
     * */
    public synchronized void recordPushTime(long uin, long time) {
        try{
            LinkedList<Long> ps = getCache(uin);

            // A time already present returns without rewriting the file.
            if(!ps.contains(time)) {
                ps.add(time);
            }else{
                return;
            }
            final int max = 100;
            // At most one item is added per call, so dropping the head keeps the size at 100; the
            // 101st distinct time evicts the first one recorded.
            if (ps.size() > max) {
                ps.remove(0);
            }
            // Rewrites the whole list on every new time.
            saveCache(uin, ps);
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    /**
     * Plain HashMap, reached only through getCache from synchronized methods.
     */
    private Map<Long,LinkedList<Long>> cache = new HashMap<>();
    private LinkedList<Long> getCache(long uin){
        LinkedList<Long> ps = null;
        {
            ps = cache.get(uin);
            if (ps == null) {
                // A missing or unreadable file yields an empty list, which is cached, so the file
                // is read at most once per uin.
                ps = loadCache(uin);
                if(ps ==null) ps = new LinkedList<>();
                cache.put(uin, ps);
            }
        }

        return ps;
    }

    private void saveCache(long uin,LinkedList<Long> ps ){
        File f = cacheFile(uin);
        if (f != null) {
            ObjectFileUtil.writeObject(f, ps);
        }
    }

}
