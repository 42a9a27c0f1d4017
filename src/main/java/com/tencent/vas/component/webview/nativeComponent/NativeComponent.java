/*
 * Holds the native components of one web view. There is one insertion-ordered map per tab, keyed
 * by component id, plus a map of static components and a set of ids the page has initialized.
 * addComponents and setStaticComponents add or replace entries. updateComponents only swaps
 * entries that already exist. removeComponent deletes an id everywhere. onDestroy empties the
 * collections, but selectedTab, the bar heights and the flags are left as they are. The lifecycle
 * callbacks only toggle the paused flag.
 */
package com.tencent.vas.component.webview.nativeComponent;

import com.tencent.vas.component.webview.ui.CustomWebView;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Native components of one web view, by tab: the page adds, updates and removes them through the
 * nativeComponent plugin; the selected tab's components and the static ones are the ones shown.
 */
public class NativeComponent {
    private final CustomWebView webView;
    private final NativeComponentHost host;
    /**
     * Tab id to (component id to item). LinkedHashMap keeps tabs and items in the order they were
     * first added.
     */
    private final Map<String, Map<String, ComponentItem>> tabs = new LinkedHashMap<>();
    private final Map<String, ComponentItem> staticItems = new LinkedHashMap<>();
    /**
     * Ids the page has initialized. removeComponent drops an id from here too.
     */
    private final Set<String> initialized = new HashSet<>();
    /**
     * Empty until selectTab is called; selectTab does not check the id against tabs.
     */
    private String selectedTab = "";
    private int topBarHeight;
    private int bottomBarHeight;
    private boolean pullEnded = true;
    private boolean visible;
    private boolean paused;

    public NativeComponent(CustomWebView webView, NativeComponentHost host) {
        this.webView = webView;
        this.host = host;
    }

    public void setBarHeights(int topBarHeight, int bottomBarHeight) {
        this.topBarHeight = topBarHeight;
        this.bottomBarHeight = bottomBarHeight;
    }

    public void setPullState(boolean endPull) {
        this.pullEnded = endPull;
    }

    public void selectTab(String tabId) {
        selectedTab = tabId;
    }

    /**
     * An unseen tab, or isInit, starts a fresh map and drops the tab's earlier items. Otherwise a
     * duplicate id overwrites the old item in its original position. Example: tab "a" holds nc_1
     * and nc_2; adding [nc_2'] with isInit false gives nc_1, nc_2', while isInit true leaves only
     * nc_2'.
     */
    public void addComponents(String tabId, List<ComponentItem> items, boolean isInit) {
        Map<String, ComponentItem> tab = tabs.get(tabId);
        if (tab == null || isInit) {
            tab = new LinkedHashMap<>();
            tabs.put(tabId, tab);
        }
        for (ComponentItem item : items) {
            tab.put(item.getId(), item);
        }
    }

    /**
     * Same rule as addComponents, but isInit clears the existing map in place.
     */
    public void setStaticComponents(List<ComponentItem> items, boolean isInit) {
        if (isInit) {
            staticItems.clear();
        }
        for (ComponentItem item : items) {
            staticItems.put(item.getId(), item);
        }
    }

    public void initComponent(String id) {
        initialized.add(id);
    }

    public void removeComponent(String id) {
        staticItems.remove(id);
        for (Map<String, ComponentItem> tab : tabs.values()) {
            tab.remove(id);
        }
        initialized.remove(id);
    }

    /**
     * Only ids that are already present are replaced, so unknown ids are ignored and an update
     * never adds anything. An id found in several tabs is replaced in each of them.
     */
    public void updateComponents(List<ComponentItem> items) {
        for (ComponentItem item : items) {
            if (staticItems.containsKey(item.getId())) {
                staticItems.put(item.getId(), item);
            }
            for (Map<String, ComponentItem> tab : tabs.values()) {
                if (tab.containsKey(item.getId())) {
                    tab.put(item.getId(), item);
                }
            }
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void onScroll() {
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onStop() {
        paused = true;
    }

    public void onDestroy() {
        tabs.clear();
        staticItems.clear();
        initialized.clear();
    }
}
