/*
 * Premium screen that shows three prices from the companion strings and passes taps on the
 * lifetime, monthly and six-month cards to AppBillingHelper. It also opens the terms link in a
 * browser and handles the back icon. The prices are read only once, in initPremiumViews, so they
 * must be set before this activity is created, and a later change does not update the text already
 * shown.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppBillingHelper

class MagnifierProActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var billingHelper: AppBillingHelper

    /**
     * If no app can handle the link, startActivity throws, and the exception is caught so the
     * screen stays open.
     */
    private fun goToSubTermsConditions() {
        try {
            val browserIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    getString(R.string.premium_terms_conditions_link)
                )
            )
            startActivity(browserIntent)
        } catch (_: Exception) {
        }
    }

    private fun initPremiumViews() {
        // Created before any listener is attached, because onClick uses this lateinit field.
        billingHelper = AppBillingHelper(this)
        findViewById<TextView>(R.id.LifeTimePrice).text = priceLifeTimeString
        findViewById<TextView>(R.id.monthlyPrice).text = priceOneMonthString
        findViewById<TextView>(R.id.sixMonthPrice).text = priceSixMonthString
        findViewById<CardView>(R.id.cvPurchaseLifeTime).setOnClickListener(this@MagnifierProActivity)
        findViewById<CardView>(R.id.cvPurchaseMonthly).setOnClickListener(this@MagnifierProActivity)
        findViewById<CardView>(R.id.cvPurchaseSixMonth).setOnClickListener(this@MagnifierProActivity)
        findViewById<TextView>(R.id.tvTermsLink).setOnClickListener(this@MagnifierProActivity)
        findViewById<ImageView>(R.id.ivBackIconPre).setOnClickListener(this@MagnifierProActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_magnifier_pro)
        initPremiumViews()
    }

    /**
     * Chooses the action from the tapped view's id, so a null view or an unlisted id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cvPurchaseLifeTime -> {
                // The lifetime card calls purchaseAdsPlan rather than a subscription method.
                billingHelper.purchaseAdsPlan()
            }

            R.id.cvPurchaseMonthly -> {
                billingHelper.purchasePremiumOneMonthSubscribed()
            }

            R.id.cvPurchaseSixMonth -> {
                billingHelper.purchasePremiumSixMonthSubscribed()
            }

            R.id.tvTermsLink -> {
                goToSubTermsConditions()
            }

            R.id.ivBackIconPre -> {
                onBackPressed()
            }
        }
    }

    companion object {
        /**
         * Each price shows "0" until other code assigns it.
         */
        var priceLifeTimeString = "0"
        var priceOneMonthString = "0"
        var priceSixMonthString = "0"
    }
}
