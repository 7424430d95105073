/*
 * Wraps the Mobile Ads SDK for the game activity: one anchored adaptive banner, one interstitial
 * and one rewarded ad, with their events reported to FunctionLibrary. The expected order is init,
 * which sets the ad unit IDs and measures the banner height, then initializeAD, which checks the
 * device blocklists and starts AdmobInitTask. After that, onInitializationComplete builds the
 * banner and starts background tasks for the other two formats. onNewInterstitialAdComplete and
 * onNewRewardedAdComplete take the created objects, attach callbacks and schedule the first load
 * through FunctionLibrary. The public calls and the SDK callbacks share the loaded, loading and
 * retry-count fields, and each show resets them before the next load.
 */
package cn.fenvotor.toolkit;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.cpp.AppActivity;

public class AdmobLibrary {
    /**
     * The failure callbacks increment their counter before comparing it with <=. A run of failures
     * therefore gets three retries: the fourth consecutive failure raises the count to 4 and stops
     * retrying until something resets the counter to 0.
     */
    private final int MAX_RELOAD_TIMES = 3;         // 当Admob广告加载失败时, 重新尝试加载广告时的最大次数
    /**
     * Set only by initializeAD. When true, onInitializationComplete skips the banner and the
     * interstitial but still creates the rewarded ad.
     */
    private boolean m_hasRemovedAd = false;         // 对当前玩家是否已经隐藏了广告
    private String m_unitID = "";                   // Admob应用ID
    private String m_bannerID = "";                 // Banner广告ID
    private String m_interstitialID = "";           // 插页式广告ID
    private String m_rewardedID = "";               // 激励视频广告ID
    private AdView m_banner = null;                 // Banner广告
    /**
     * Stays 0 until the banner's onAdLoaded copies m_bannerDeviceHeight into it, so
     * getBannerHeight reports 0 while no banner has loaded.
     */
    private int m_bannerHeight = 0;                 // 广告采用的高度
    private boolean m_bannerVisible = true;         // Banner广告是否可见
    /**
     * Pixel height of the adaptive size, measured once in init; it stays 0 if init ran without an
     * activity.
     */
    private int m_bannerDeviceHeight = 0;           // 广告在设备上显示的高度
    private InterstitialAd m_interstitalAd = null;  // 插页式广告
    private int m_interstitialAdReloadTimes = 0;    // 当加载插页式广告失败时, 尝试重新加载的次数
    /**
     * Tracked apart from the SDK's isLoaded. It is set in onAdLoaded and cleared by
     * showInterstitialAd and when a new ad object arrives.
     */
    private boolean m_isInterstitialAdLoaded = false; // 插页式广告是否已加载完成
    private RewardedAd m_rewardedAd = null;         // 激励视频广告
    private int m_rewardedAdReloadTimes = 0;        // 当加载激励视频广告失败时, 尝试重新加载的次数
    private boolean m_isRewardedAdLoaded = false;   // 激励视频广告是否已加载完成
    private boolean m_userEarnedReward = false;     // 玩家是否通过观看激励视频获得了奖励
    /**
     * Keeps loadRewardedAd from issuing a second request while one is pending. Both load
     * callbacks, a show and a new ad object clear it.
     */
    private boolean m_isRewardedAdLoading = false;  // 激励视频广告是否正在加载中

    /**
     * Creates the banner view, lays it over the existing content at bottom centre and starts its
     * first load. The unit ID and size are set before loadAd because the SDK needs both to request
     * a banner. Any exception drops the view reference and restores the height and visibility
     * fields to their starting values.
     */
    private void createBanner() {
        try {
            Activity activity = FunctionLibrary.getAppActivity();
            if (activity != null) {
                m_banner = new AdView(activity);
                if (m_banner != null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    activity.addContentView(m_banner, params);

                    // Devices on the isHWACCAllowed list get a software layer for this view only;
                    // all other devices keep the default layer type.
                    if (!isHWACCAllowed()) {      // 如果设备不允许硬件加速, 则让广告使用软件渲染
                        m_banner.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }

                    m_banner.setAdUnitId(m_bannerID);
                    m_banner.setAdSize(getAdSize());
                    m_banner.setAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                        }

                        @Override
                        public void onAdLeftApplication() {
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        // Each successful load pushes the height measured in init to
                        // FunctionLibrary; the height is not read from the loaded view.
                        @Override
                        public void onAdLoaded() {
                            /* 广告加载完成后, 采用广告在设备上显示的高度 */
                            m_bannerHeight = m_bannerDeviceHeight;

                            /* 通知FunctionLibrary更新Banner广告的高度 */
                            FunctionLibrary.updateBannerHeight(m_bannerHeight);
                        }
                    });
                    AdRequest adRequest = new AdRequest.Builder().build();

                    /* 加载Banner广告 */
                    m_banner.loadAd(adRequest);
                }
            }
        }
        catch (Exception e) {
            // Clearing the reference lets pause, resume, destroy and setBannerVisible skip a
            // half-built banner through their null checks.
            m_banner = null;
            m_bannerHeight = 0;
            m_bannerVisible = true;
        }
    }

    /**
     * 根据当前设备的宽度, 获取一个自适应的Banner广告尺寸. <br>
     * @return
     *      返回一个Banner广告尺寸, 如果失败, 则返回标准Banner广告尺寸
     */
    private AdSize getAdSize() {
        // The standard banner size stays the result when no activity exists or any step below
        // throws.
        AdSize adSize = AdSize.BANNER;
        try {
            Activity activity = FunctionLibrary.getAppActivity();
            if (activity != null) {
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                // Converts the pixel width to density-independent units, which the adaptive size
                // call expects. For example, 1080 pixels at density 2.75 gives 392.7, which the
                // cast truncates to 392.
                int width = (int)(outMetrics.widthPixels / outMetrics.density);
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, width);
            }
        } catch (Exception e) {
        }

        return adSize;
    }

    /**
     * 判断当前设备是否支持广告的加载. <br>
     * @return
     *      设备支持广告显示时, 返回true, 否则false.
     */
    private boolean isAdAllowed() {
        // If reading the Build fields throws, both strings stay empty, both lists are skipped and
        // the device counts as allowed.
        String model = "";      // 手机的型号
        String device = "";     // 设备名称
        try {
            // The model is trimmed and upper-cased, but the device name is only upper-cased.
            // Matching below is exact and case-sensitive, so list entries must be written in upper
            // case.
            model = Build.MODEL.trim().toUpperCase();
            device = Build.DEVICE.toUpperCase();
        }
        catch (Exception e) {
        }

        /* Admob广告服务 - MODEL黑名单 */
        if (!model.isEmpty()) {
            String[] modelBlackList = {
                    "DRA-LX5",
                    "AMN-LX9",
                    "AMN-LX1",
                    "AMN-LX2",
                    "AMN-LX3",
                    "DUA-L22",
                    "MYA-L22",
                    "Y560-U02",
                    "Y520-U22",
                    "LND-AL30",
                    "LND-AL40",
                    "AUM-L41",
                    "LND-L29",
                    "AUM-AL00IN",
                    "AUM-TL20",
                    "AUM-AL00",
                    "AUM-AL20",
                    "AUM-L29",
                    "AUM-L33",

                    "DRA-AL00",
                    "DRA-LX1",
                    "DRA-LX2",
                    "DRA-LX3",
                    "DRA-LX4",
                    "DRA-L21",
                    "DRA-L01",
                    "DRA-TL00",

                    "A7_WF",

                    // 不支持Admob广告的型号需要添加到下面
            };
            // Only an exact match rejects the device; a prefix or partial match does not.
            for (String var : modelBlackList) {
                if (var.equals(model)) {
                    return false;
                }
            }
        }

        /* Admob广告服务 - DEVICE黑名单 */
        if (!device.isEmpty()) {
            // The device list is checked only after the model list passes, and a match in either
            // list alone blocks ads.
            String[] devieBlackList = {
                    "HWDRA-MG",
                    "PETTYL",
                    "TIARE",
                    "CPH1901",
                    "1724",
                    "CPH1903",
                    "MULTILASER_E",
                    "S532",
                    "MMH6LM",
                    "SH-01L",
                    "T770",
                    "ML-JI07-M7S-LITE",
                    "ML-JI08-M7S-PLUS",
                    "X104F",
                    "ADAGO",
                    "ML-SO06-M7S-LITE-KIDPAD",
                    "SH-03J",
                    "SH-04H",
                    "OSPREY_UDS",
                    "ILIUM_X220",
                    "ZEON_SPROUT",
                    "COREPRIMELTEDTV",
                    "S511",
                    "MULTILASER_E_LITE",
                    "ML-JI22-M7SQC_PLUS",
                    "TABLET_DL_3724",
                    "E1M",
                    "HWFIG-H",
                    "HWANE",
                    "HWPOT-H",
                    "HWINE",
                    "HWLLD-H",
                    "HWVTR",
                    "QT19101",
                    "HWMHA",
                    "HWVKY",
                    "ML-SO06-M7SLITE",
                    "ML-SO07-M7S-PLUS",
                    "T3G",
                    "SK3401",
                    "TAQ70",
                    "PAD-7-V5",
                    "ST19101",
                    "ML-JI09-M9S-GO",
                    "I700",
                    "A390",
                    "1001-G_GO",
                    "HWHRY-H",
                    "MZW",
                    "YT-X705F",
                    "TITAN_UDSTV",
                    "K5",
                    "THEA_UMTSDS",

                    "TRLTE",
                    "ML-TI-MS40G",
                    "C050",
                    "TBLTE",
                    "VICTARA",
                    "F05J",
                    "SO-02J",
                    "PLE",

                    "ITEL-A16",
                    "ITEL-A14",

                    "HT-705XS",
                    "TABLET_DL_3725",
                    "HWCAG-L6737M",

                    "HWRNE",
                    "HWWAS-H",
                    "HWAGS2",
                    "HWPRA-H",

                    "FORTUNA3G",
                    "TITAN_UMTS",
                    "A1000",
                    "SO-02H",
                    "M10A-LITE",
                    "POKERP",
                    "SC-02M",

                    // 不支持Admob广告的型号需要添加到下面
            };
            for (String var : devieBlackList) {
                if (var.equals(device)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 当前设备是否允许硬件加速. <br>
     * @return
     *      设备支持硬件加速时, 返回true, 否则false.
     */
    private boolean isHWACCAllowed() {
        // If Build.DEVICE cannot be read, the empty name matches no entry, so hardware
        // acceleration is treated as allowed.
        String device = "";     // 设备名称
        try {
            device = Build.DEVICE.toUpperCase();
        } catch (Exception e) {
        }

        String[] devieBlackList = {
                "BALI",
                "HWMRD-M1",
                "HWJAT-M",
                "A3",
                "HWKSA-M",
                "1904",
                "OP4C7D",
                "1901",
                "RMX1941",
                "OP486C",
                "1902",
                "BV5500PRO",
                "S3",
                "OP4BFB",
                "MMH4",
                "CACTUS",
                "CLOVER",
                "ELUGA_I7_EE",
                "B1",
                "INFINIX-X653C",
                // 不支持广告硬件加速的手机添加到这里
        };
        // Uses the same exact, case-sensitive comparison as isAdAllowed, against the upper-cased
        // device name only.
        for (String var : devieBlackList) {
            if (var.equals(device)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 释放广告能够释放的资源
     */
    public void destroy() {
        // The interstitial and rewarded objects are only dereferenced here. The banner is also
        // destroyed through the SDK, then nulled so that pause, resume and setBannerVisible skip
        // it.
        m_interstitalAd = null; // 释放插页式广告
        m_rewardedAd = null;
        if (m_banner != null) {
            m_banner.destroy();
            m_banner = null;    // 释放Banner广告
        }
    }

    /**
     * 获取在当前设备上显示的Banner广告的高度. <br>
     * @return
     *      重新返回一个Banner广告的高度.
     */
    public int getBannerDeviceHeight() {
        return m_bannerDeviceHeight;
    }

    /**
     * 获取Banner广告当前使用的高度. <br>
     * @return
     *      如果Banner尚未加载完成, 则返回0, 否则返回Banner广告的高度.
     */
    public int getBannerHeight() {
        return m_bannerHeight;
    }

    /**
     * 初始化Admob广告服务
     */
    public void init() {
        // The banner, interstitial and rewarded IDs are read later, when those ads are set up, so
        // init must run before initializeAD starts that setup.
        m_unitID = "YOUR_ADMOB_APP_ID";
        m_bannerID = "YOUR_BANNER_AD_UNIT_ID";
        m_interstitialID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        m_rewardedID = "YOUR_REWARDED_AD_UNIT_ID";

        AppActivity activity = FunctionLibrary.getAppActivity();
        if (activity != null) {
            // Measured here, before any banner exists, from the same getAdSize call that
            // createBanner uses.
            m_bannerDeviceHeight = getAdSize().getHeightInPixels(activity);
        }
    }

    /**
     * 初始化Admob广告服务 <br>
     * @param hasRemovedAd
     *      表示是否对玩家隐藏广告
     */
    public void initializeAD(boolean hasRemovedAd) {
        // On a blocked device the method returns before m_hasRemovedAd is stored and before the
        // SDK starts. No ad objects are created, so the load and show calls fall through their
        // null checks.
        if (!isAdAllowed()) {
            return;
        }

        m_hasRemovedAd = hasRemovedAd;

        /* 异步执行Admob服务的初始化 */
        new AdmobInitTask().execute();
    }

    /**
     * 插页式广告是否已加载完成 <br>
     *
     * @return
     *      如果广告已加载完成, 返回true, 否则返回false.
     */
    public boolean isInterstitialAdLoaded() {
        // Returns this class's own flag rather than asking the SDK.
        return m_isInterstitialAdLoaded;
    }

    /**
     * 激励视频广告是否已加载完成 <br>
     *
     * @return
     *      如果广告已加载完成, 返回true, 否则返回false.
     */
    public boolean isRewardedAdLoaded() {
        return m_isRewardedAdLoaded;
    }

    /**
     *  加载插页式广告 <br>
     *   开发人员可以通过isInterstitialAdLoaded来判断广告是否已加载完成, 然后再调用showInterstitialAd来显示插页式广告
     */
    public void loadInterstitialAd() {
        try {
            // Does nothing until onNewInterstitialAdComplete has stored an ad. The isLoading and
            // isLoaded checks stop repeated reload requests from starting a second request.
            if (m_interstitalAd != null) {
                if (!m_interstitalAd.isLoading() && !m_interstitalAd.isLoaded()) {
                    /* 加载插页式广告 */
                    AdRequest adRequest = new AdRequest.Builder().build();
                    m_interstitalAd.loadAd(adRequest);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     *  加载激励视频广告 <br>
     *   开发人员可以通过isRewardedAdLoaded来判断广告是否已加载完成, 然后再调用showRewardedAd来显示激励视频
     */
    public void loadRewardedAd() {
        try {
            // Loads only when an ad object exists, the SDK does not report it loaded, and
            // m_isRewardedAdLoading shows no request pending.
            if (m_rewardedAd != null && !m_rewardedAd.isLoaded() && !m_isRewardedAdLoading) {
                RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                    @Override
                    public void onRewardedAdFailedToLoad(LoadAdError adError) {
                        m_isRewardedAdLoading = false;
                        // Retries go back through FunctionLibrary.reloadRewardedAd with delay 0
                        // and are bounded by MAX_RELOAD_TIMES. The loading flag is cleared first
                        // so the guard above does not block that retry.
                        m_rewardedAdReloadTimes ++;
                        if (m_rewardedAdReloadTimes <= MAX_RELOAD_TIMES) {
                            /* 重新加载激励视频广告 */
                            FunctionLibrary.reloadRewardedAd(0L);
                        }
                    }

                    @Override
                    public void onRewardedAdLoaded() {
                        // Ad successfully loaded.
                        m_rewardedAdReloadTimes = 0;
                        // The loaded flag is set before FunctionLibrary is notified, so
                        // isRewardedAdLoaded already returns true during that notification.
                        m_isRewardedAdLoaded = true;
                        m_isRewardedAdLoading = false;
                        FunctionLibrary.rewardedAdLoaded();
                    }
                };

                // Set before loadAd so that any reload request arriving before a callback is
                // skipped.
                m_isRewardedAdLoading = true;
                m_rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Admob广告服务初始化完成后, 创建Banner广告、插页式广告和激励视频广告 <br>
     */
    public void onInitializationComplete() {
        // Both the banner and the interstitial depend on m_hasRemovedAd; the rewarded task starts
        // either way.
        if (!m_hasRemovedAd) {
            createBanner();

            /* 异步新建插页式广告 */
            new NewInterstitialAdTask().execute();
        }

        /* 新建激励视频广告 */
        new NewRewardedAdTask().execute(m_rewardedID);
    }

    /**
     * 在异步线程中新建并初始化完成后的插页式广告 <br>
     *
     * @param interstitialAd
     *      由子线程传递过来的已初始化后的插页式广告对象
     */
    public void onNewInterstitialAdComplete(InterstitialAd interstitialAd) {
        // A null argument leaves the current interstitial and its counters unchanged.
        if (interstitialAd == null) {
            return;
        }

        try {
            // The counter and loaded flag are reset before the new object replaces the old one, so
            // state from a previous ad does not carry over.
            m_interstitialAdReloadTimes = 0;
            m_isInterstitialAdLoaded = false;
            m_interstitalAd = interstitialAd;

            /* 设置插页式广告的ID */
            m_interstitalAd.setAdUnitId(m_interstitialID);

            m_interstitalAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                }

                // FunctionLibrary hears of the close first, then a reload is requested with delay
                // 2000 on this same object, which stays in use for the next load.
                @Override
                public void onAdClosed() {
                    /* 通知插页式广告已关闭 */
                    FunctionLibrary.interstitialAdClosed();

                    /* 重新加载插页式广告 */
                    FunctionLibrary.reloadInterstitialAd(2000L);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Same bounded retry rule as the rewarded ad, but each retry is requested with
                    // delay 2000.
                    m_interstitialAdReloadTimes ++;
                    if (m_interstitialAdReloadTimes <= MAX_RELOAD_TIMES) {
                        /* 重新加载插页式广告 */
                        FunctionLibrary.reloadInterstitialAd(2000L);
                    }
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                    /* 表示广告已加载完成 */
                    m_isInterstitialAdLoaded = true;

                    /* 广告加载成功, 将重新加载广告的次数重置为0 */
                    m_interstitialAdReloadTimes = 0;
                }
            });

            /* 延迟加载插页式广告 */
            FunctionLibrary.reloadInterstitialAd(3000L);
        }
        catch (Exception e) {
            // On failure the stored object is dropped, so loadInterstitialAd and
            // showInterstitialAd treat the interstitial as absent.
            m_interstitalAd = null;
            m_interstitialAdReloadTimes = 0;
            m_isInterstitialAdLoaded = false;
        }
    }

    /**
     * 在异步线程中新建并初始化完成后的激励视频广告 <br>
     *
     * @param rewardedAd
     *      激励视频广告信息
     */
    public void onNewRewardedAdComplete(RewardedAd rewardedAd) {
        // A null argument leaves the current rewarded object and its state unchanged.
        if (rewardedAd == null) {
            return;
        }

        try {
            // All four rewarded state fields are reset before the new object is stored. The first
            // load is then requested through FunctionLibrary with delay 0.
            m_rewardedAdReloadTimes = 0;
            m_isRewardedAdLoaded = false;
            m_userEarnedReward = false;
            m_isRewardedAdLoading = false;
            m_rewardedAd = rewardedAd;

            /* 加载激励视频广告 */
            FunctionLibrary.reloadRewardedAd(0L);
        }
        catch (Exception e) {
            m_rewardedAd = null;
            m_rewardedAdReloadTimes = 0;
            m_isRewardedAdLoaded = false;
            m_userEarnedReward = false;
            m_isRewardedAdLoading = false;
        }
    }

    /**
     * 暂停Admob广告. <br>
     */
    public void pause() {
        // Only the banner is paused; the interstitial and rewarded objects get no pause call here.
        if (m_banner != null) {
            m_banner.pause();
        }
    }

    /**
     * 继续Admob广告. <br>
     */
    public void resume() {
        if (m_banner != null) {
            m_banner.resume();
        }
    }

    /**
     * 设置Banner广告是否可见. <br>
     * @param visible
     *      如果为true, 那么广告显示出来, 如果为false, 那么广告关闭.
     */
    public void setBannerVisible(boolean visible) {
        // The flag is stored even when no banner exists. GONE also removes the view from layout,
        // not just from sight.
        m_bannerVisible = visible;
        if (m_banner != null) {
            try {
                m_banner.setVisibility(m_bannerVisible ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 显示插页式广告 <br>
     *   开发人员可以通过isInterstitialAdLoaded来判断广告是否已加载完成, 然后再调用showInterstitialAd来显示插页式广告
     */
    public void showInterstitialAd() {
        // Becomes true only when show() returns without throwing.
        boolean isShown = false;
        if (m_interstitalAd != null) {
            try {
                if (m_interstitalAd.isLoaded()) {
                    /* 将广告加载标记置为false */
                    m_isInterstitialAdLoaded = false;

                    /* 将重新加载广告的次数重置为0 */
                    m_interstitialAdReloadTimes = 0;

                    try {
                        m_interstitalAd.show();
                        isShown = true;
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }
        }

        /* 如果广告不存在或未加载, 那么直接通知插页式广告已关闭 */
        if (!isShown) {
            // When the ad is missing, not loaded or throws, closed is reported right away so a
            // caller waiting for interstitialAdClosed is not left waiting. A shown ad reports
            // closed from its onAdClosed listener instead.
            FunctionLibrary.interstitialAdClosed();
        }
    }

    /**
     * 显示激励视频广告 <br>
     *   开发人员可以通过isRewardedAdLoaded来判断广告是否已加载完成, 然后再调用showRewardedAd来显示激励视频
     */
    public void showRewardedAd() {
        /* 获取当前的Activity, 用来显示激励视频广告 */
        AppActivity activity = FunctionLibrary.getAppActivity();
        // Without an activity, or when the rewarded ad is missing or not loaded, the method
        // returns without notifying FunctionLibrary.
        if (activity == null) {
            return;
        }

        if (m_rewardedAd != null) {
            try {
                if (m_rewardedAd.isLoaded()) {
                    /* 将广告加载标记置为false */
                    m_isRewardedAdLoaded = false;
                    // Cleared before showing, so only an onUserEarnedReward during this show can
                    // set it.
                    m_userEarnedReward = false;

                    /* 将重新加载广告的次数重置为0 */
                    m_rewardedAdReloadTimes = 0;
                    m_isRewardedAdLoading = false;

                    RewardedAdCallback callback = new RewardedAdCallback() {
                        // The reward flag is reported before it is cleared; in the reverse order
                        // the report would always be false. The used object is then dropped and
                        // NewRewardedAdTask is started, so the next load goes to a new RewardedAd.
                        @Override
                        public void onRewardedAdClosed() {
                            /* 广告展示完毕, 通知当前激励视频广告的播放结果 */
                            FunctionLibrary.rewardedAdClosed(m_userEarnedReward);

                            /* 释放激励视频广告资源 */
                            m_rewardedAd = null;
                            m_rewardedAdReloadTimes = 0;
                            m_isRewardedAdLoaded = false;
                            m_isRewardedAdLoading = false;
                            m_userEarnedReward = false;

                            /* 在显示完毕之后, 重新新建激励视频广告 */
                            new NewRewardedAdTask().execute(m_rewardedID);
                        }

                        @Override
                        public void onRewardedAdFailedToShow(AdError adError) {
                            // A failed show sets the flag to true before reporting, so
                            // FunctionLibrary receives true in this case. The object is then
                            // dropped and replaced just as after a close.
                            m_userEarnedReward = true;

                            /* 广告展示失败, 通知当前激励视频广告的播放结果 */
                            FunctionLibrary.rewardedAdClosed(m_userEarnedReward);

                            /* 重新设置激励视频广告的状态变量 */
                            m_rewardedAd = null;
                            m_rewardedAdReloadTimes = 0;
                            m_isRewardedAdLoaded = false;
                            m_isRewardedAdLoading = false;
                            m_userEarnedReward = false;

                            /* 在显示出错之后重新新建激励视频广告 */
                            new NewRewardedAdTask().execute(m_rewardedID);
                        }

                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // Only records the reward; the result is delivered when the ad closes.
                            m_userEarnedReward = true;
                        }
                    };

                    // show takes the activity checked at the top of the method.
                    m_rewardedAd.show(activity, callback);
                }
            } catch (Exception e) {
            }
        }
    }
}
