/*
 * Records app analytics through one Echo client that is shared across the process and built once
 * from the configured counter URLs, the app label and the version name. All navigation state sits
 * in static fields, so every injected instance reads and writes the same values. setLoadingInfo
 * stores how the next page was reached. setDataForNewPage moves the current page type into the
 * previous one and sends a view event labelled from that state. userActionEvent forwards click or
 * swipe events with labels supplied by the caller.
 */
package bbc.newsbeat.android.echo;

import android.content.Context;
import android.content.pm.PackageManager;

import bbc.newsbeat.android.index.holders.ItemPositionData;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.qualifiers.ForActivity;

import java.util.HashMap;

import javax.inject.Inject;

import uk.co.quarator.echo.EchoClient;
import uk.co.quarator.echo.enumerations.ApplicationType;
import uk.co.quarator.echo.interfaces.Echo;

public class EchoWrapper {

    /**
     * These defaults describe a fresh launch, so the first view reports from-app-load, from-auto
     * and a referring page type of app-load.
     */
    private static String cpsAssetId;
    private static ReferringObject referringObject = ReferringObject.AppLoad;
    private static LoadInteraction loadInteraction = LoadInteraction.Auto;
    private static PageType previousPageType = PageType.None;
    private static PageType pageType = PageType.None;
    private static ItemPositionData referringPositionData;
    private static Echo echo;

    @Inject
    public EchoWrapper(@ForActivity Context context, ApplicationConfig config) {
        // The client is static, so only the first instance built creates it, using that first
        // context's application context.
        if (echo == null) {
            initialiseEcho(context, config);
        }
    }

    private void initialiseEcho(Context context, ApplicationConfig config) {
        HashMap<String, String> echoConfig = new HashMap<>();
        echoConfig.put("comscore.url", config.getComscoreUrl());
        echoConfig.put("rum.url", config.getRumUrl());

        String appName = context.getString(context.getApplicationInfo().labelRes).toLowerCase();
        String appVersion = getAppVersion(context);

        echoConfig.put("app_version", appVersion);
        echo = new EchoClient(
                appName, ApplicationType.MOBILE_APP, "newsbeat.start.counter",
                context.getApplicationContext(), echoConfig
        );
    }

    private String getAppVersion(Context context) {
        String versionName = "unknown";
        // If the package lookup fails, the version stays "unknown" and initialisation still
        // completes.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {}
        return versionName;
    }

    public void setDataForNewPage(String counterName, PageType pageType, String cpsAssetId) {
        // The old page type must be copied before it is overwritten, because it becomes this
        // view's referring_page_type label.
        EchoWrapper.previousPageType = EchoWrapper.pageType;
        EchoWrapper.pageType = pageType;
        EchoWrapper.cpsAssetId = cpsAssetId;

        // Loading info is not reset here, so it carries into later views until setLoadingInfo runs
        // again.
        echo.viewEvent(counterName, commonLabels());
    }

    public void setLoadingInfo(ReferringObject referringObject, LoadInteraction loadInteraction, ItemPositionData referringPositionData) {
        EchoWrapper.referringObject = referringObject;
        EchoWrapper.loadInteraction = loadInteraction;
        EchoWrapper.referringPositionData = referringPositionData;
    }

    public void userActionEvent(EventAction eventAction, EventName eventName, HashMap<String, String> labels) {
        echo.userActionEvent(eventAction.toString(), eventName.toString(), labels);
    }

    private HashMap<String, String> commonLabels() {
        HashMap<String, String> params = new HashMap<>();
        params.put("referring_object", referringObject.toString());
        params.put("referring_page_type", previousPageType.toString());
        params.put("load_interaction", loadInteraction.toString());
        params.put("page_type", pageType.toString());

        if (cpsAssetId != null) {
            params.put("cps_asset_id", cpsAssetId);
        }

        if (referringPositionData != null) {
            // ItemPositionData positions are zero-based and are reported one-based, so slot 0 is
            // sent as "1".
            params.put("referring_page_slot_number", Integer.valueOf(referringPositionData.getPositionOnPage()+1).toString());
            String moduleName = referringPositionData.getSectionName();
            // Module labels are added only for cards in a titled section; otherwise only the page
            // slot is sent.
            if (moduleName != null) {
                params.put("referring_module_name", referringPositionData.getSectionName());
                params.put("referring_module_number", Integer.valueOf(referringPositionData.getSectionNumberOnPage()+1).toString());
                params.put("referring_module_slot_number", Integer.valueOf(referringPositionData.getPositionInSection()+1).toString());
            }

        }

        return params;
    }

}
