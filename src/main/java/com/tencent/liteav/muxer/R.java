package com.tencent.liteav.muxer;

public final class R
{
    private R() {}

    public final static class string
    {
        public static final int app_name = 2131689563;

        private string() {}
    }
}
