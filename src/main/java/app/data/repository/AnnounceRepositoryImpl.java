/*
 * Keeps user announcements in the local database and syncs them from the server. fetchAnnounces
 * sends the per-user version stored in SharedPreferences and records the server's new version when
 * the reply has content. It converts each STipsContent into an Announce and writes the list
 * through saveToLocal. fetchAnnouncePage, fetchAnnounce and saveAnnounces read or write the same
 * table through the EntityManagerFactory held by CommonManager. Their work runs inside subscribe,
 * so each subscription repeats it, and a missing factory arrives as onError.
 */
package app.data.repository;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.qgame.component.common.data.Entity.Announce;
import com.tencent.qgame.component.common.protocol.JaltaLorTips.SGetTipsContentReq;
import com.tencent.qgame.component.common.protocol.JaltaLorTips.SGetTipsContentRsp;
import com.tencent.qgame.component.common.protocol.JaltaLorTips.STipsContent;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.EntityManager;
import com.tencent.jaltalor.component.wns.WnsClient;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsManager;
import com.tencent.jaltalor.component.wns.WnsRequest;

import app.cache.source.AnnounceSource;
import app.common.CommonManager;
import app.util.Checks;
import app.util.EmptyUtil;
import app.util.SinkLogger;
import app.util.VersionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class AnnounceRepositoryImpl implements AnnounceSource {
	private static final String TAG = "AnnounceRepositoryImpl";
	/**
	 * The preferences file name is this prefix plus the uid, so uid 42 reads the file announce42
	 * and each user keeps a separate version.
	 */
	private static final String ANNOUNCE_PREFIX = "announce";
	private static final String VERSION_KEY = "version";
	private Application application;

	public AnnounceRepositoryImpl(Application application) {
		Checks.checkNotNull(application);
		this.application = application;
	}

	/**
	 * Writes each announcement inside one transaction and returns the ones whose save call
	 * returned. An exception stops the loop and is logged, leaving the list with only the
	 * announcements saved before it.
	 */
	private ArrayList<Announce> saveToLocal(ArrayList<Announce> announces) {
		if (CommonManager.getInstance().getCache() == null) {
			SinkLogger.error(TAG, "saveToLocal error because of EntityManagerFactory is null");
		}

		ArrayList<Announce> resultAnnounces = new ArrayList<>();
		EntityManager manager = CommonManager.getInstance().getCache().createEntityManager();
		// 使用事务
		manager.getTransaction().begin();

		try {
			Announce local;

			for (Announce announce : announces) {
				// Looks up an existing row with the same announceId and uid so that its status can
				// be compared.
				local = (Announce) manager.find(Announce.class, "announceId=? and uid=?",
						new String[] {announce.announceId + "", announce.uid + ""});
				if (local != null) {
					if (announce.status < local.status) { // 如果本地已经领了，无须更新
						SinkLogger.error(TAG, "saveToLocal local announce has status:" + local.status);
						announce.status = local.status;
					}
				}
				announce.setStatus(1000);
				manager.save(announce);
				resultAnnounces.add(announce);
			}
		} catch (Exception e) {
			SinkLogger.error(TAG, "saveToLocal error:" + e.getMessage());
		} finally {
			manager.getTransaction().commit();
			manager.getTransaction().end();
		}

		return resultAnnounces;
	}

	@Override
	public Observable<ArrayList<Announce>> fetchAnnouncePage(final long uid, final int type, final int show, final String version) {
		return Observable.create(new ObservableOnSubscribe<ArrayList<Announce>>() {
			@Override
			public void subscribe(ObservableEmitter<ArrayList<Announce>> emitter) {
				SinkLogger.info(TAG, "getUsefulAnnouncesFromDb uid=" + uid + " type=" + type + " show" + show);
				if (CommonManager.getInstance().getCache() == null) {
					SinkLogger.error(TAG, "getUsefulAnnouncesFromDb error because of EntityManagerFactory is null");
					emitter.onError(new Throwable("EntityManagerFactory is null"));
					return;
				}

				// Start and end times are compared against the WNS server clock in seconds, not
				// the device clock.
				long serverTime = WnsManager.getInstance().currentTimeSeconds();

				EntityManager manager = CommonManager.getInstance().getCache().createEntityManager();

				// Selects rows stored for this uid or for uid 0 whose type and show match. The
				// start-to-end window must contain the server time, with both ends inclusive.
				List announces = manager.query(Announce.class, false, "(uid=? OR uid=?) AND type=? AND show=? AND startTime<=? AND endTime>=?",
						new String[] {uid + "", "0", type + "", show + "", serverTime + "", serverTime + ""},
						null, null, null, null);
				Announce announce;
				ArrayList<Announce> usefulAnnounces = new ArrayList<>();
				if (!EmptyUtil.isEmpty(announces)) {
					for (Object object : announces) {
						if (object instanceof Announce) {
							announce = (Announce)object;
							// Keeps an announcement only when the client version lies between
							// minVer and maxVer by VersionUtils' ordering, both ends inclusive.
							// Rows that are not Announce instances are skipped.
							if (VersionUtils.compareVersions(announce.minVer, version) <= 0 &&
									VersionUtils.compareVersions(announce.maxVer, version) >= 0) {
								usefulAnnounces.add(announce);
							}
						}
					}
				}

				SinkLogger.info(TAG, "getUsefulAnnouncesFromDb success count=" + usefulAnnounces.size());
				emitter.onNext(usefulAnnounces);
				emitter.onComplete();
			}
		});
	}

	@Override
	public Observable<Announce> fetchAnnounce(final long announceId, final long uid) {
		return Observable.create(new ObservableOnSubscribe<Announce>() {
			@Override
			public void subscribe(ObservableEmitter<Announce> emitter) {
				SinkLogger.info(TAG, "getAnnounceByIdFromDb uid=" + uid + " announceId=" + announceId);

				if (CommonManager.getInstance().getCache() == null) {
					SinkLogger.error(TAG, "getAnnounceByIdFromDb error because of EntityManagerFactory is null");
					emitter.onError(new Throwable("EntityManagerFactory is null"));
					return;
				}

				EntityManager entityManager = CommonManager.getInstance().getCache().createEntityManager();
				// Accepts the announcement whether it was stored for this uid or for uid 0.
				DbEntity entity = entityManager.find(Announce.class, "announceId=? AND (uid=? OR uid=?)", new String[] {
						announceId + "", uid + "", "0"
				});


				// Any result that is not an Announce, null included, falls through to the Unknown
				// Error branch.
				if (entity instanceof Announce) {
					SinkLogger.info(TAG, "getAnnounceByIdFromDb success");
					emitter.onNext((Announce)entity);
					emitter.onComplete();
					return;
				}

				SinkLogger.error(TAG, "getAnnounceByIdFromDb error, Unknown Error");
				emitter.onError(new Throwable("Unknown Error"));
			}
		});
	}

	@Override
	public Observable<ArrayList<Announce>> saveAnnounces(final ArrayList<Announce> announces) {
		return Observable.create(new ObservableOnSubscribe<ArrayList<Announce>>() {
			@Override
			public void subscribe(ObservableEmitter<ArrayList<Announce>> emitter) {
				// Empty input, a missing factory and an empty save result each end in onError, so
				// onNext only ever receives a non-empty list.
				if (EmptyUtil.isEmpty(announces)) {
					SinkLogger.error(TAG, "saveAnnounceToDb error, nothing to save");
					emitter.onError(new Throwable("nothing to save"));
					return;
				}

				if (CommonManager.getInstance().getCache() == null) {
					SinkLogger.error(TAG, "saveAnnounceToDb error because of EntityManagerFactory is null");
					emitter.onError(new Throwable("EntityManagerFactory is null"));
					return;
				}

				ArrayList<Announce> resultAnnounces = saveToLocal(announces);
				if (EmptyUtil.isEmpty(resultAnnounces)) {
					SinkLogger.error(TAG, "saveAnnounceToDb error because of resultAnnounces is empty");
					emitter.onError(new Throwable("resultAnnounces is empty"));
					return;
				}

				emitter.onNext(resultAnnounces);
				emitter.onComplete();
			}
		});
	}

	@Override
	public Observable<ArrayList<Announce>> fetchAnnounces(final long uid) {
		// The version is read when fetchAnnounces is called, not on subscription. A version stored
		// between the call and the subscription is therefore not sent.
		final long curVer = getVersion(uid);

		WnsCommand command = WnsCommand
				.builder()
				.setCommand("pgg_msg_pull_mt_svr.get_user_tips")
				.build();

		command.setPayload(new SGetTipsContentReq(curVer));

		return WnsClient.getInstance().sendRequest(command, SGetTipsContentRsp.class)
				.map(new Function<WnsRequest<SGetTipsContentRsp>, ArrayList<Announce>>() {
					@Override
					public ArrayList<Announce> apply(WnsRequest<SGetTipsContentRsp> request) {
						SGetTipsContentRsp rsp = request.getResponse();
						ArrayList<Announce> announces = new ArrayList<>();
						// The stored version advances only when the reply carries content. A null
						// reply or an empty list leaves it unchanged and yields an empty list.
						if (rsp != null && !EmptyUtil.isEmpty(rsp.contentList)) {
							setVersion(uid, rsp.version); // 设置版本信息
							for (STipsContent content : rsp.contentList) {
								announces.add(new Announce(content));
							}
						}
						SinkLogger.info(TAG, "getAnnouncesByServer count=" + announces.size() + " curVer=" + curVer
								+ " serVer=" + (rsp == null ? "null" : rsp.version));

						// The converted list is saved before it is emitted, so subscribers receive
						// whatever saveToLocal returns.
						return saveToLocal(announces);
					}
				});
	}

	/**
	 * Returns 0 when the application is missing or no version has been stored, so the first
	 * request for a uid sends version 0.
	 */
	public long getVersion(long uid) {
		if (application == null) {
			SinkLogger.error(TAG, "getVersion error, application is null");
			return 0;
		}

		SharedPreferences sharedPreferences = application.getSharedPreferences(ANNOUNCE_PREFIX + uid, Context.MODE_PRIVATE);
		if (sharedPreferences != null) {
			return sharedPreferences.getLong(VERSION_KEY, 0);
		}

		// 没有本地偏好设置，返回初始值
		return 0;
	}

	private void setVersion(long uid, long version) {
		if (application == null) {
			SinkLogger.error(TAG, "setVersion error, application is null");
			return;
		}

		SharedPreferences sharedPreferences = application.getSharedPreferences(ANNOUNCE_PREFIX + uid, Context.MODE_PRIVATE);
		if (sharedPreferences != null) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putLong(VERSION_KEY, version);
			// apply() updates the in-memory preferences at once and writes to disk asynchronously,
			// so an immediate getVersion already sees the new value.
			editor.apply();
		}

	}
}
