/*
 * Records where an endpoint is, as a page id string at tag 0 and a list of exposed page strings at
 * tag 1. Both fields are optional on write and are skipped when null. The default page_id is "",
 * so a fresh instance still writes tag 0 while omitting tag 1.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SEndPointPosition extends JceStruct
{

    public SEndPointPosition()
    {
        page_id = "";
        exposure_page = null;
    }

    @Override
    public void readFrom(JceInputStream input)
    {
        page_id = input.readString(0, false);
        // The static list with one "" element tells the reader that tag 1 holds Strings, and the
        // decoded list replaces the field.
        exposure_page = (ArrayList)input.read((Object) cache_exposure_page, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream output)
    {
        if(page_id != null){
            output.write(page_id, 0);
        }
        if(exposure_page != null){
            output.write(exposure_page, 1);
        }
    }

    /**
     * Both arguments are kept by reference, so a null list omits tag 1.
     */
    public SEndPointPosition(String pageId, ArrayList<String> exposurePages)
    {
        page_id = "";
        exposure_page = null;
        page_id = pageId;
        exposure_page = exposurePages;
    }

    public String page_id;
    public ArrayList<String> exposure_page;
    static ArrayList<String> cache_exposure_page;

    static 
    {
        cache_exposure_page = new ArrayList<String>();
        cache_exposure_page.add("");
    }
}
