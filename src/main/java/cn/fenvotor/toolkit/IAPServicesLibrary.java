/*
 * Runs in-app purchases through the Android billing client library, with this object as its
 * purchase listener. init builds the product id list and the client; connect then opens the
 * billing connection, fetches details for those ids, marks the store ready and replays owned
 * purchases through queryPurchases. Each purchase in state 1 goes to handlePurchase, which
 * consumes it and then reports success to the game on the GL thread and reports revenue through
 * trackAFRevenue. purchase only starts a flow after m_iapReady is set, and connect returns early
 * until init has built the client.
 */
package cn.fenvotor.toolkit;

import com.android.billingclient.api.B;
import com.android.billingclient.api.D;
import com.android.billingclient.api.G;
import com.android.billingclient.api.H;
import com.android.billingclient.api.I;
import com.android.billingclient.api.K;
import com.android.billingclient.api.L;
import com.android.billingclient.api.M;
import com.android.billingclient.api.N;
import com.android.billingclient.api.P;
import com.android.billingclient.api.Q;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.z;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;

public class IAPServicesLibrary implements M {
    
    /**
     * Stays null when init finds no Play services or no activity; connect then returns without
     * doing anything.
     */
    private d_2 m_billingClient = null;
    /**
     * Holds the product details from the last successful query; purchase looks products up here by
     * id, and handlePurchase reads prices from it.
     */
    private List<N> m_skuDetailsList;
    private List<String> m_skuList;
    
    /**
     * Set only once product details have arrived. It gates purchase and makes connect return early
     * once the store is up.
     */
    private boolean m_iapReady = false;
    /**
     * Never reset, so the object makes at most MAX_RELOAD_TIMES reconnects in its whole life, not
     * per disconnect.
     */
    private int m_reloadTimes = 0;
    private final int MAX_RELOAD_TIMES = 3;

    public void connect() {
        if(m_billingClient == null)
        return;
        
        if (m_iapReady)
        return ;

        m_billingClient.a(new z() {
            
            @Override
            public void onBillingServiceDisconnected() {
                //Try to restart the connection
                if (m_reloadTimes < MAX_RELOAD_TIMES) {
                    // The counter is raised before reconnecting, which bounds the recursion:
                    // counts 0, 1 and 2 each allow a retry, and a fourth disconnect gets none.
                    ++m_reloadTimes;
                    connect();
                }
            }
            
            @Override
            public void onBillingSetupFinished(D billingResult) {
                
                // Any other value from a() leaves m_iapReady false, so purchase stays blocked.
                if (billingResult.a() ==  0) {
                    
                    try {
                        // The query asks for the ids built in init, with the "inapp" product type.
                        P.a_2  builder = P.c();
                        builder.a(m_skuList);
                        builder.a("inapp");
                        
                        m_billingClient.a(builder.a(), new Q() {
                            @Override
                            public void  onSkuDetailsResponse(D billingResult, List<N> skuDetailsList) {
                                
                                if (billingResult.a() == 0 && skuDetailsList != null) {
                                    // The list is cleared first, so a repeated connect replaces
                                    // the entries instead of adding duplicates.
                                    m_skuDetailsList.clear();
                                    for (N details : skuDetailsList) {
                                        m_skuDetailsList.add(details);
                                    }
                                    m_iapReady = true;
                                    
                                    //Restore transaction
                                    queryPurchases();
                                }
                            
                            }
                        });
                        
                    } catch (Exception e) {
                        m_iapReady = false;
                    }
                    
                }
            }
        });
    }

    /**
     * After this, init must run again before connect or purchase can work. Exceptions during
     * teardown are swallowed.
     */
    public void destroy() {
        try{
            m_skuList.clear();
            m_skuList = null;
            m_skuDetailsList.clear();
            m_skuDetailsList = null;
            if (m_billingClient != null) {
                m_billingClient.a();
                m_billingClient = null;
            }
        } catch(Exception e) {
        }
    }
    
    /**
     * Purchases in any state other than 1 are ignored.
     */
    public void handlePurchase(I purchase) {
        // 1 is the purchased state
        if (purchase.b() == 1) {
            
            final String skuName = purchase.e();
            
            H listener = new H() {
                @Override
                public void onConsumeResponse(D billingResult, String outToken) {
                    // Only a successful consume tells the game and reports revenue, so a failed
                    // consume credits nothing.
                    if (billingResult.a() == 0) {
                        final AppActivity appActivity = FunctionLibrary.getAppActivity();
                        if (appActivity != null) {
                            appActivity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    FunctionLibrary.onConsumeSuc(skuName);
                                }
                            });                            
                        }
                        
                        for(N skuDetails : m_skuDetailsList) {
                            try {
                                // Divides by one million, so a value of 1990000 becomes 1.99.
                                double price = skuDetails.a() / 1000000.0;

                                String currency = skuDetails.e();
                                String product = skuDetails.c();
                                String title = skuDetails.b();
                                // Every details entry whose id matches is reported. Each entry has
                                // its own try block, so one bad entry does not stop the loop.
                                if(product.equals(skuName)) {
                                    FunctionLibrary.trackAFRevenue(price, title, product, currency);
                                }
                            } catch (Exception e) {
                            }
                        }

                    }
                }
            };
        
            G.a_2 builder = G.c();
            builder.a(purchase.c());
            G params = builder.a();
            
            m_billingClient.a(params, listener);    
        }
    }
    
    /**
     * Without Play services this returns early, leaving the lists and the client null. A product
     * missing from this list can never be bought, because purchase only searches details fetched
     * for these ids.
     */
    public void init() {
        
        if(!FunctionLibrary.isGooglePlayServicesAvailable())
            return;
        
        m_skuList = new ArrayList<String>();
        m_skuList.add("remove_ad");
        m_skuList.add("sku_popular_pack");
        m_skuList.add("sku_beginner_pack");
        m_skuList.add("sku_best_back");
        m_skuList.add("sku_superior_pack");
        m_skuList.add("sku_1_gold");
        m_skuList.add("sku_2_gold");
        m_skuList.add("sku_3_gold");
        m_skuList.add("sku_4_gold");
        m_skuList.add("sku_5_gold");
        m_skuList.add("sku_6_gold");
        m_skuList.add("sku_lives");
        m_skuList.add("sku_halloween_pack");
        m_skuList.add("sku_thanksgiving_pack");
        m_skuList.add("sku_christmas_pack");
        m_skuList.add("sku_valentine_pack");
        m_skuList.add("sku_easter_pack");
        
        
        m_skuDetailsList = new ArrayList<N>();
        
         
        final AppActivity appActivity = FunctionLibrary.getAppActivity();
        if (appActivity != null){
            d_2.a_2 builder = d_2.a(appActivity);
            builder.b();
            // Registers this object as the purchase listener, so the results of launched flows
            // arrive in onPurchasesUpdated.
            builder.a(this);
            m_billingClient = builder.a();
        }
    }
    
    @Override
    public void onPurchasesUpdated(D billingResult, List<I> purchases) {
    
        // Results with a non-zero code or a null list are dropped.
        if (billingResult.a() == 0 && purchases != null) {
            for (I purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    
    }
    
    /**
     * Does nothing until m_iapReady is set. The flow starts on the UI thread for the first details
     * entry whose id equals targetSku; an unknown id does nothing.
     */
    public void purchase(final String targetSku) {
        
        final AppActivity appActivity = FunctionLibrary.getAppActivity();
        if (appActivity == null)
            return;

        if (!m_iapReady)
            return;

        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                
                for(N skuDetails : m_skuDetailsList) {
                    String sku = skuDetails.c();
                    if(!sku.equals(targetSku))
                        continue;

                    B.a_2  builder = B.k();
                    builder.a(skuDetails);
                    B flowParams = builder.a();
                    // The result of the flow comes back through onPurchasesUpdated, not here.
                    m_billingClient.a(appActivity, flowParams).a();
                    break;
                }

            }
        });
    
    }
    
    public void queryPurchaseHistory() {
        m_billingClient.a("inapp", new L() {
            
            @Override
            public void onPurchaseHistoryResponse(D billingResult, List<K> purchasesList) {
                if (billingResult.a() == 0 && purchasesList != null) {
                    for (K purchase : purchasesList) {
                    }
                }
            }
        });
    }
    
    /**
     * Each owned "inapp" purchase goes through handlePurchase, so ones left unconsumed from
     * earlier sessions are consumed and credited. connect calls this only after product details
     * are loaded, so the revenue lookup can find matching entries.
     */
    public void queryPurchases() {
        
        I.a_2  purchases = m_billingClient.a("inapp");
        
        if (purchases.c() == 0) {
            for (I purchase : purchases.b()) {
                handlePurchase(purchase);
            }
        }
        
    }
    
}
