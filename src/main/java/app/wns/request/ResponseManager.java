/*
 * Finishes a request once its downstream has arrived. completeRequest decodes the downstream Extra
 * map and reports link-track cost. It stores the downstream as the result if none is set. It then
 * decompresses the body as busiCompCtl directs and calls handleResponse, or calls handleError when
 * WnsCode is non-zero. deliverResponse is a separate path that stores the downstream on success
 * and forwards the flag and data. Both methods synchronize on the manager, so one instance
 * completes one request at a time.
 */
package app.wns.request;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfBusiControl;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfLinkTrackCost;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

import app.util.Logger;
import app.session.compress.Compressor;
import app.session.compress.CompressorFactory;
import app.session.compress.CompressorFactory.CompressType;
import app.jce.wup.codec.PushDataEncoder;

public class ResponseManager {
    private static final String TAG = "ResponseManager";
    private ReportListener listener = null;

    public ResponseManager(ReportListener reportListener) {
        this.listener = reportListener;
    }

    public synchronized void deliverResponse(BaseRequest mRequest, boolean isSuccess, byte[] busiData) {
        // On success the downstream becomes the request's result before the request handles the
        // data.
        if (true == isSuccess) {
            mRequest.setResult((Object) mRequest.getDownstream());
        }
        if (mRequest != null) {
            mRequest.handleResponse(isSuccess, busiData);
        }
    }

    public synchronized void completeRequest(BaseRequest request) {
        Compressor mCompressor = null;
        if (request != null) {
            QmfDownstream downstream = request.getDownstream();
            if (downstream != null) {
                try {
                    PushDataEncoder pushDataEncoder = null;
                    // Extra is decoded at most once; the encoder built here is reused for the
                    // compression lookup below.
                    if (downstream.Extra != null) {
                        pushDataEncoder = new PushDataEncoder();
                        pushDataEncoder.decode(downstream.Extra);
                        if (pushDataEncoder.containsKey("linktrack_accCost")) {
                            QmfLinkTrackCost linkTrackCost = (QmfLinkTrackCost) pushDataEncoder.get("linktrack_accCost");
                            // A zero server cost skips the report. Otherwise the elapsed time
                            // since send is cast to int: sent 1000 ms ago with a server cost of
                            // 300, the listener gets (1000, 300).
                            if (linkTrackCost != null && 0L != linkTrackCost.cost) {
                                long costTime = System.currentTimeMillis() - request.getSendTime();
                                request.setNetCost((long) linkTrackCost.cost);
                                if (this.listener != null) {
                                    this.listener.onReport(request.getUin(), request.getReportKey(), (int) costTime, linkTrackCost.cost);
                                }
                            }
                        }
                    }
                    // A result set earlier, for example by deliverResponse, is kept rather than
                    // overwritten.
                    if (!request.hasResult()) {
                        request.setResult((Object) downstream);
                    }
                    // WnsCode 0 is success; any other code goes to handleError along with the
                    // server's message.
                    if (downstream.WnsCode == 0) {
                        // When Extra was null the encoder was not built above, so it is built
                        // here.
                        if (pushDataEncoder == null) {
                            pushDataEncoder = new PushDataEncoder();
                            pushDataEncoder.decode(downstream.Extra);
                        }
                        QmfBusiControl busiControl = (QmfBusiControl) pushDataEncoder.get(PacketHeader.COMP_CTL_KEY);
                        // compFlag 1 selects ZIP and 2 selects GZIP. A missing control, or flag 0,
                        // leaves the body as received.
                        if (!(busiControl == null || busiControl.compFlag == 0)) {
                            if (1 == busiControl.compFlag) {
                                mCompressor = CompressorFactory.getCompressor(CompressType.ZIP);
                            } else if (2 == busiControl.compFlag) {
                                mCompressor = CompressorFactory.getCompressor(CompressType.GZIP);
                            }
                            // An unknown flag such as 3, or a null compressor, is logged and
                            // returns without calling either handler, so the request gets no
                            // outcome.
                            if (mCompressor == null) {
                                Logger.e(TAG, "decompress fail , busiCtrl.compFlag = " + busiControl.compFlag);
                                return;
                            }
                            // The body is replaced inside the downstream itself, so handleResponse
                            // sees the decompressed bytes.
                            downstream.BusiBuff = mCompressor.decompress(downstream.BusiBuff);
                        }
                        request.handleResponse(downstream);
                    } else {
                        request.handleError(downstream.WnsCode, downstream.WnsErrorMsg);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, String.format("[S:%d] ", new Object[]{Integer.valueOf(request.getSeqNo())}) + "requestComplete fail", e);
                }
            }
        }
    }
}
