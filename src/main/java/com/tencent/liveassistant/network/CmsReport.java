/*
 * Builds and sends a CMS report. Callers get a Builder from builder(), set any of its five fields
 * and call build. execute then forwards the values to RequestHandler.INSTANCE.cmsReport with
 * applySchedulers composed.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorCmsReport.SCmsReportRsp;

import io.reactivex.Observable;

public class CmsReport extends WnsTask<SCmsReportRsp> {

    private String cmsDataSourceId;
    private String dcId;
    private String json;
    private String attaId;
    private int cmsSourceType;

    /**
     * Every field is copied from the builder here, so later setter calls on that builder don't
     * change a report already built.
     */
    public CmsReport(Builder builder) {
        cmsDataSourceId = builder.cmsDataSourceId;
        dcId = builder.dcId;
        json = builder.json;
        attaId = builder.attaId;
        cmsSourceType = builder.cmsSourceType;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Observable<SCmsReportRsp> execute() {
        return RequestHandler.INSTANCE.cmsReport(cmsDataSourceId, dcId, json, attaId, cmsSourceType)
                .compose(this.applySchedulers());
    }

    public static class Builder {
        private String cmsDataSourceId;
        private String dcId;
        private String json;
        private String attaId;
        private int cmsSourceType;

        /**
         * With these defaults, unset string fields are sent as empty strings and cmsSourceType as
         * 0, not as null.
         */
        public Builder() {
            this.cmsDataSourceId = "";
            this.dcId = "";
            this.json = "";
            this.attaId = "";
            this.cmsSourceType = 0;
        }

        public CmsReport build() {
            return new CmsReport(this);
        }

        public Builder setAttaId(String attaId) {
            this.attaId = attaId;
            return this;
        }

        public Builder setCmsDataSourceId(String cmsDataSourceId) {
            this.cmsDataSourceId = cmsDataSourceId;
            return this;
        }

        public Builder setCmsSourceType(int cmsSourceType) {
            this.cmsSourceType = cmsSourceType;
            return this;
        }

        /**
         * The JSON payload is set through setData, although the field and the request argument are
         * named json.
         */
        public Builder setData(String json) {
            this.json = json;
            return this;
        }

        public Builder setDcId(String dcId) {
            this.dcId = dcId;
            return this;
        }
    }
}
