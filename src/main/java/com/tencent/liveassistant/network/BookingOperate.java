/*
 * Wraps a booking write as a WnsTask. appid, package_id, write_type and the SBookingItem are
 * stored at construction. execute forwards them in that order to
 * RequestHandler.INSTANCE.bookingOperate, with applySchedulers composed onto the result.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorBooking.SBookingItem;
import com.tencent.jaltalor.live.protocol.JaltaLorBooking.SBookingWriteRsp;

import io.reactivex.Observable;

public class BookingOperate extends WnsTask<SBookingWriteRsp> {
    String appid;
    String package_id;
    int write_type;
    private SBookingItem item;

    public BookingOperate(String mappid, String mpackage_id, int mwrite_type, SBookingItem mitem) {
        appid = mappid;
        package_id = mpackage_id;
        write_type = mwrite_type;
        item = mitem;
    }

    @Override
    public Observable<SBookingWriteRsp> execute() {
        return RequestHandler.INSTANCE.bookingOperate(appid, package_id, write_type, item)
                .compose(this.applySchedulers());
    }
}
