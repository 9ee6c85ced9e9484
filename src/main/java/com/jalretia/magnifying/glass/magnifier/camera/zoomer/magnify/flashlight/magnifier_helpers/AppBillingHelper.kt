/*
 * Connects to the Play Billing service, loads product and subscription details, records which
 * products the user owns, and launches purchase flows. Construction starts the connection. When
 * setup reports OK, the setup listener queries one in-app product id and three subscription ids.
 * Those queries fill two SkuDetails lists and the price strings on MagnifierProActivity. It then
 * queries owned purchases and writes a true or false flag per product id into the "BillingPrefs"
 * preferences, which shouldApplyMonitization reads; purchases finished through a launched flow
 * arrive in onPurchasesUpdated and are acknowledged.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierProActivity

/**
 * The context must be an Activity for the three purchase methods, which cast it to launch the
 * billing flow. It is also the context for the BillingClient and the preferences, and this object
 * is the client's purchase listener.
 */
class AppBillingHelper(private val activityContext: Context) : PurchasesUpdatedListener {
    /**
     * Holds per-product ownership flags keyed by product id. They are written only by the two
     * purchase queries and read by shouldApplyMonitization. The field is assigned in
     * initBillingHelper during construction.
     */
    private lateinit var mBillingPreferences: SharedPreferences
    private val TAG = "AppBillingHelper:"
    private lateinit var mBillingClient: BillingClient

    /**
     * Holds in-app product details in the order the query returned them. Entries are only
     * appended, never removed, and purchaseAdsPlan buys index 0.
     */
    private val mListOfPurchases: ArrayList<SkuDetails> = arrayListOf()
    /**
     * Holds subscription details appended by callAvailableSubscriptions. Index 0 backs the monthly
     * price and purchase, and index 1 backs the six-month ones.
     */
    private val listOfSubscriptions: ArrayList<SkuDetails> = arrayListOf()


    /**
     * Runs after the fields declared above are initialized, so TAG and both lists exist before any
     * billing callback touches them.
     */
    init {
        initBillingHelper()
    }

    /**
     * Kotlin initializes this after the init block has already started the connection. It is read
     * only by afterInAppPurchaseCall.
     */
    private val finalAcknowledgeListener = AcknowledgePurchaseResponseListener { billingResult ->
        logAcknowledgeResult(this, billingResult)
    }

    /**
     * Acknowledges a completed purchase that is not yet acknowledged; pending or already
     * acknowledged purchases are skipped. The acknowledgement result is only logged, through
     * finalAcknowledgeListener.
     */
    private fun afterInAppPurchaseCall(purchase: Purchase) {

        // Every state except pending (4) counts as purchased
        val isPurchased = purchase.purchaseState != Purchase.PurchaseState.PENDING
        if (isPurchased) {
            val isAcked = purchase.isAcknowledged
            if (!isAcked) {
                Log.d(TAG, "Acknowledging: ${purchase!!.skus[0]}")
                val t = purchase.purchaseToken

                // A missing token ends here with an exception instead of sending a request without
                // one.
                if (t == null)
                    throw IllegalArgumentException("Purchase token must be set")

                val ack = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(t)
                    .build()
                mBillingClient.acknowledgePurchase(ack, finalAcknowledgeListener)
            }
        }

    }

    /**
     * Requests details for three subscription ids. The callback runs later, so the list and the
     * price strings stay unset until it returns.
     */
    private fun callAvailableSubscriptions() {
        val inAppSubscriptionList: MutableList<String> = arrayListOf()
        inAppSubscriptionList.add("subscribe_one_period")
        inAppSubscriptionList.add("subscribe_three_period")
        inAppSubscriptionList.add("subscribe_six_period")
        val builderSubscription = SkuDetailsParams.newBuilder()
            .setSkusList(inAppSubscriptionList)
            .setType("subs")
        mBillingClient.querySkuDetailsAsync(
                builderSubscription.build()
        ) { billingResult, mutableList ->
            Log.i(TAG, "onSkuDetailsResponse ${billingResult.responseCode}")

            // With two or more results, index 0 fills the monthly price, e.g. "(<price>/Monthly)",
            // and index 1 fills the six-month price. With exactly one result, the monthly string
            // is set, then the index-1 read throws into the empty catch and leaves the six-month
            // string unchanged.
            if (mutableList != null) {
                for (skuDetails in mutableList) {
                    listOfSubscriptions.add(skuDetails)
                    Log.i(TAG, skuDetails.toString())
                }
                with(MagnifierProActivity) {
                    try {
                        priceOneMonthString = "(${listOfSubscriptions[0].price}/Monthly)"
                        priceSixMonthString = "(${listOfSubscriptions[1].price}/Six Months)"
                    } catch (ex: Exception) {

                    }

                }
            } else {
                Log.i(TAG, "No skus found from query")

            }
        }
    }

    /**
     * Queries the single lifetime product, whose details become the entry purchaseAdsPlan buys.
     */
    private fun callForAllInAppProducts() {
        val inAppProductList: MutableList<String> = arrayListOf()
        inAppProductList.add("magnifier_pro_version")
        val builder = SkuDetailsParams.newBuilder()
            .setSkusList(inAppProductList)
            .setType("inapp")
        mBillingClient.querySkuDetailsAsync(
                builder.build()
        ) { billingResult, mutableList ->
            Log.i(TAG, "onSkuDetailsResponse ${billingResult.responseCode}")
            if (mutableList != null) {
                for (skuDetails in mutableList) {
                    mListOfPurchases.add(skuDetails)
                    Log.i(TAG, skuDetails.toString())
                }
                // An empty result list makes the index-0 read throw, and the catch leaves
                // priceLifeTimeString as it was.
                with(MagnifierProActivity) {
                    try {
                        priceLifeTimeString = "(${mListOfPurchases[0].price}/Lifetime)"
                    } catch (ex: Exception) {

                    }

                }

            } else {
                Log.i(TAG, "No skus found from query")
            }
        }
    }

    /**
     * Assigns both lateinit fields before starting the connection, so every later method and
     * callback finds them set.
     */
    private fun initBillingHelper() {

        mBillingPreferences =
            activityContext.getSharedPreferences("BillingPrefs", Context.MODE_PRIVATE)

        // enablePendingPurchases lets the client report purchases in the pending state, which the
        // checks in this class treat as not purchased.
        val builder = BillingClient.newBuilder(activityContext).setListener(this)
            .enablePendingPurchases()
        mBillingClient = builder.build()

        val billingResult = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // 0 is BillingResponseCode.OK. On any other setup result nothing is queried, so
                // the lists stay empty and the stored flags keep their earlier values.
                if (billingResult.responseCode == 0) {
                    Log.d(TAG, "Billing is successfully Connected")
                    //call for in app products and things
                    callForAllInAppProducts()
                    callAvailableSubscriptions()
                    callForAllPurchasedProducts()
                    callForAllSubscriptions()
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "Billing is  Disconnected")

            }
        }

        mBillingClient.startConnection(
            billingResult
        )
    }

     /**
      * Refreshes in-app ownership flags. For each returned purchase it stores true under its first
      * product id, or false if the state is pending. Ids that are not returned keep whatever flag
      * was stored before.
      */
     fun callForAllPurchasedProducts() {
        mBillingClient.queryPurchasesAsync(
            "inapp",
        ) { billingResult, listAllInApps ->
            if (billingResult.responseCode == 0) {
                // An empty list writes nothing, so a flag stored as true earlier stays true.
                if (listAllInApps.size > 0) {
                    for (purchase in listAllInApps) {
                        // Every state except pending (4) counts as purchased
                        val isPurchased = purchase.purchaseState != Purchase.PurchaseState.PENDING

                        if (isPurchased) {
                            Log.d(TAG, "Purchased: ${purchase!!.skus[0]}")
                            mBillingPreferences.edit().putBoolean("${purchase.skus[0]}", true).apply()
                        } else {
                            mBillingPreferences.edit().putBoolean("${purchase.skus[0]}", false).apply()
                            Log.d(TAG, "Not Purchased: ${purchase!!.skus[0]}")
                        }
                    }
                } else {
                    Log.d(TAG, "List Purchase Null 1 $listAllInApps")
                }
            } else {
                Log.d(TAG, "Billing Checker Failed 1: ${billingResult.responseCode}")
            }
        }

    }

     /**
      * Works like callForAllPurchasedProducts but for subscriptions, writing into the same
      * preferences keyed by each subscription's first product id.
      */
     fun callForAllSubscriptions() {
        mBillingClient.queryPurchasesAsync(
            "subs",
        ) { billingResult, listPurchases ->
            if (billingResult.responseCode == 0) {
                if (listPurchases.size > 0) {
                    for (purchase in listPurchases) {
                        // Every state except pending (4) counts as purchased
                        val isPurchased =
                            purchase.purchaseState != Purchase.PurchaseState.PENDING
                        if (isPurchased) {
                            Log.d(TAG, "Subscribed: ${purchase!!.skus[0]}")
                            mBillingPreferences.edit().putBoolean("${purchase.skus[0]}", true).apply()
                        } else {
                            mBillingPreferences.edit()
                                    .putBoolean("${purchase.skus[0]}", false)
                                    .apply()
                            Log.d(TAG, "Not Subscribed: ${purchase!!.skus[0]}")
                        }
                    }
                } else {
                    Log.d(TAG, "List Purchase Null 2 $listPurchases")
                }
            } else {
                Log.d(TAG, "Billing Checker Failed 2: ${billingResult.responseCode}")
            }
        }

    }


    /**
     * Receives the outcome of each launched purchase flow. Only an OK result with a purchase list
     * leads to acknowledgement; cancellation, already-owned and other codes are only logged. No
     * ownership flag is written here.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {

            for (purchase in purchases) {
                Log.d(TAG, " Purchased : ${purchase.skus[0]}")
                afterInAppPurchaseCall(purchase)

            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Log.d(TAG, "Billing Cancelled")
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            Log.d(TAG, "Billing Purchased Already")

        } else {
            // Handle any other error codes.
            Log.d(TAG, "Billing other error: ${billingResult.responseCode}")
        }
    }

     /**
      * Launches the flow for the first in-app product. If the product query has not returned or
      * found nothing, it only logs. The logged code is the launch result, while the purchase
      * outcome arrives later in onPurchasesUpdated.
      */
     fun purchaseAdsPlan() {
        Log.d(TAG, "Purchasing Ads")

        if (mListOfPurchases.size > 0) {
            val builder = BillingFlowParams.newBuilder()
                .setSkuDetails(mListOfPurchases[0])
            val responseCode = mBillingClient.launchBillingFlow(activityContext as Activity, builder.build()).responseCode
            Log.d(TAG, "Billing Response Code: $responseCode")
        } else {
            Log.d(TAG, "Nothing to purchase")
        }
    }

     /**
      * Buys listOfSubscriptions[0], the same entry whose price fills the monthly string.
      */
     fun purchasePremiumOneMonthSubscribed() {
        Log.d(TAG, "Purchasing Subscription 1")
        if (listOfSubscriptions.size > 0) {

            val builder = BillingFlowParams.newBuilder()
                .setSkuDetails(listOfSubscriptions[0])
            val responseCode = mBillingClient.launchBillingFlow(activityContext as Activity, builder.build()).responseCode
            Log.d(TAG, "Billing Response Code: $responseCode")
        } else {
            Log.d(TAG, "Nothing to subscribe 1")
        }
    }

     fun purchasePremiumSixMonthSubscribed() {
        Log.d(TAG, "Purchasing Subscription 3")

        // Requires at least two entries because it buys index 1.
        if (listOfSubscriptions.size > 1) {

            val builder = BillingFlowParams.newBuilder()
                .setSkuDetails(listOfSubscriptions[1])
            val responseCode = mBillingClient.launchBillingFlow(activityContext as Activity, builder.build()).responseCode
            Log.d(TAG, "Billing Response Code: $responseCode")
        } else {
            Log.d(TAG, "Nothing to subscribe 2")
        }
    }

    /**
     * Returns true only when none of the three checked flags is set. Missing keys default to
     * false, so before any purchase query has succeeded it returns true. If "subscribe_one_period"
     * is stored as true, it returns false.
     */
    fun shouldApplyMonitization(): Boolean {
        return !mBillingPreferences.getBoolean("magnifier_pro_version", false) && !mBillingPreferences.getBoolean("subscribe_one_period", false) && !mBillingPreferences.getBoolean("subscribe_six_period", false)
    }

    companion object {
        @JvmStatic
        fun logAcknowledgeResult(helper: AppBillingHelper, result: BillingResult) {
            Log.d(helper.TAG, "finalAcknowledgeListener Purchase : ${result.responseCode}")
        }
    }
}
