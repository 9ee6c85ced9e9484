/*
 * Gathers a class whose overrides answer many library and app interfaces with fixed results or one
 * delegating call, plus a companion of static helpers and shared state. Instances keep no fields:
 * the disk-cache methods store nothing and return null, addListener just starts the listener, and
 * the DNS, MAC, flush and JSON methods hand straight to the platform or a parser. In the
 * companion, getDynamiteClassLoader fills classLoader through loadContextClassLoader, which first
 * fills dynamiteThread through findDynamiteThread, so the thread is found or started before its
 * context class loader is read. The other helpers stand alone: zigzag decoding, lookup tables,
 * byte escaping, argument checks, interleaving, Lottie keyframe parsing, anchor pinning in a
 * LinearSystem and collection-to-array copying.
 */
package app.ui.compat

import android.net.Uri
import android.os.Looper
import android.util.Log

import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue

import com.bumptech.glide.load.engine.cache.DiskCache

import com.google.android.gms.internal.ads.c22
import com.google.android.gms.internal.ads.ic2
import com.google.android.gms.internal.ads.yz1
import com.google.android.gms.internal.clearcut.t_2
import com.google.android.gms.internal.firebase_ml_naturallanguage.l1_2
import com.google.android.gms.internal.firebase_ml_naturallanguage.m1_2

import common.ColorParser
import common.ResultHolder
import common.TimeSource

import com.airbnb.lottie.LottieComposition

import com.google.crypto.tink.subtle.EngineWrapper

import com.airbnb.lottie.utils.Utils

import okhttp3.Dns

import java.io.File
import java.io.OutputStream
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.NoSuchAlgorithmException
import java.security.Provider

import javax.crypto.Mac

import java.io.IOException
import com.airbnb.lottie.parser.moshi.JsonReader

import com.bumptech.glide.load.Key

import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener

import parser.KeyframesParser
import parser.PointParser
import parser.ScaledParser
import parser.ValueParser

import androidx.constraintlayout.core.LinearSystem

import stream.OutputFlusher

import text.ByteSource

import update.ImmediateUpdateTaskListener

import widgets.Widget
import widgets.WidgetContainer

/**
 * Every override returns a constant, passes its argument through, or makes one library call, and
 * no instance holds state, so the six shared instances in the companion behave the same as any new
 * one.
 */
class CompatUtils() : Lifecycle, c22, yz1, ic2, OutputFlusher, EngineWrapper<Mac>, ValueParser, ImmediateUpdateTaskListener,
    Dns, TimeSource, DiskCache {

    // The argument is ignored.
    constructor(ignored: Int) : this()

    /**
     * Always reports 0, so the difference between any two readings is zero and a time-based wait
     * or timeout measured with it never advances.
     */
    override fun currentTime(): Long {
        return 0L
    }

    /**
     * Only flushes; the stream stays open and is still owned by the caller.
     */
    override fun flush(outputStream: OutputStream): Unit {
        outputStream.flush()
    }

    /**
     * Builds a new ResultHolder on every call, so callers never share one result object.
     */
    override fun zza(): Any {

        return ResultHolder()
    }

    /**
     * Every lookup is a miss because nothing is ever stored: put and delete below do nothing, so
     * the next write is not seen by a later get.
     */
    override fun get(key: Key): File? {
        return null
    }

    /**
     * Nothing is stored, so there is nothing to clear.
     */
    override fun clear(): Unit {
    }

    /**
     * Returns null for every instance; no type string is reported.
     */
    override fun getType(): String? {
        return null
    }

    /**
     * The writer is never invoked, so no file is produced for the key and get keeps returning null
     * for it.
     */
    override fun put(key: Key, writer: DiskCache.Writer): Unit {

    }

    /**
     * Nothing is stored under any key, so deleting has no effect.
     */
    override fun delete(key: Key): Unit {
    }

    /**
     * Hands the reader and scale straight to ScaledParser; an IOException from reading the JSON
     * propagates to the caller unchanged.
     */
    @Throws(IOException::class)
    override fun parse(source: JsonReader, scale: Float): Any? {
        return ScaledParser.parse(source, scale)
    }

    /**
     * With a null provider the platform chooses the first installed provider that supports the
     * algorithm; otherwise only the given provider is asked, and NoSuchAlgorithmException
     * propagates if it cannot supply that MAC.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Mac {
        return if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
    }

    /**
     * A listener added here is started at once.
     */
    override fun addListener(listener: LifecycleListener): Unit = listener.onStart()

    /**
     * addListener keeps no reference to its listener, so there is nothing to remove and the
     * listener receives no further callbacks from here.
     */
    override fun removeListener(listener: LifecycleListener) {

    }

    /**
     * Resolves every address for the host through the platform resolver and returns them in the
     * resolver's order; an UnknownHostException from the lookup itself reaches the caller
     * untouched.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val address = InetAddress.getAllByName(hostname)
            // Zero addresses give an empty list, one gives a single-element list, and more are
            // copied into a list in the same order.
            when (address.size) {
                0 -> emptyList()
                1 -> listOf(address[0])
                else -> address.toList()
            }
        } catch (error: NullPointerException){
            // A NullPointerException from the resolver is rethrown as UnknownHostException naming
            // the host, with the original kept as its cause, so callers that only handle
            // UnknownHostException still catch it.
            val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHostException.initCause(error)
            throw unknownHostException
        }
    }

    /**
     * Returns the flags exactly as received; for example 0x14 comes back as 0x14.
     */
    override fun identity(flags: Int): Int {
        return flags
    }

    /**
     * Each call returns a fresh LinkedHashMap, so iteration follows insertion order and no map is
     * shared between callers.
     */
    override fun createMap(): MutableMap<Any?, Any?> {
        return LinkedHashMap()
    }

    /**
     * Shared static members: attribute-id arrays, prebuilt instances, the cached loader thread and
     * class loader, and stateless helper functions.
     */
    companion object {

        /**
         * Attribute resource ids in a fixed order; anyone indexing into this array relies on that
         * order, so inserting or moving an entry shifts the position of every later attribute.
         */
        @JvmField
        val ActionBarAttrs = intArrayOf(
                com.github.appintro.R.attr.background, com.github.appintro.R.attr.backgroundSplit, com.github.appintro.R.attr.backgroundStacked, com.github.appintro.R.attr.contentInsetEnd, com.github.appintro.R.attr.contentInsetEndWithActions, com.github.appintro.R.attr.contentInsetLeft, com.github.appintro.R.attr.contentInsetRight, com.github.appintro.R.attr.contentInsetStart, com.github.appintro.R.attr.contentInsetStartWithNavigation, com.github.appintro.R.attr.customNavigationLayout, com.github.appintro.R.attr.displayOptions, com.github.appintro.R.attr.divider, com.github.appintro.R.attr.elevation, com.github.appintro.R.attr.height, com.github.appintro.R.attr.hideOnContentScroll, com.github.appintro.R.attr.homeAsUpIndicator, com.github.appintro.R.attr.homeLayout, com.github.appintro.R.attr.icon, com.github.appintro.R.attr.indeterminateProgressStyle, com.github.appintro.R.attr.itemPadding, com.github.appintro.R.attr.logo, com.github.appintro.R.attr.navigationMode, com.github.appintro.R.attr.popupTheme, com.github.appintro.R.attr.progressBarPadding, com.github.appintro.R.attr.progressBarStyle, com.github.appintro.R.attr.subtitle, com.github.appintro.R.attr.subtitleTextStyle, com.github.appintro.R.attr.title, com.github.appintro.R.attr.titleTextStyle)
        /**
         * A single-entry array, so the layout gravity attribute is at index 0.
         */
        @JvmField
        val ActionBarLayoutAttrs = intArrayOf(android.R.attr.layout_gravity)
        @JvmField
        val ActionMenuItemViewAttrs = intArrayOf(android.R.attr.minWidth)
        /**
         * Same ordering rule as the other arrays: code reading by position depends on background
         * being first and titleTextStyle last.
         */
        @JvmField
        val ActionBarContextViewAttrs = intArrayOf(
                com.github.appintro.R.attr.background, com.github.appintro.R.attr.backgroundSplit, com.github.appintro.R.attr.closeItemLayout, com.github.appintro.R.attr.height, com.github.appintro.R.attr.subtitleTextStyle, com.github.appintro.R.attr.titleTextStyle)

        @JvmField
        val ActivityChooserViewAttrs = intArrayOf(
                com.github.appintro.R.attr.expandActivityOverflowButtonDrawable, com.github.appintro.R.attr.initialActivityCount)
        @JvmField
        val AlertDialogAttrs = intArrayOf(android.R.attr.layout, com.github.appintro.R.attr.buttonIconDimen, com.github.appintro.R.attr.buttonPanelSideLayout, com.github.appintro.R.attr.listItemLayout, com.github.appintro.R.attr.listLayout, com.github.appintro.R.attr.multiChoiceItemLayout, com.github.appintro.R.attr.showTitle, com.github.appintro.R.attr.singleChoiceItemLayout)

        @JvmField
        val AppCompatImageViewAttrs = intArrayOf(android.R.attr.src, com.github.appintro.R.attr.srcCompat, com.github.appintro.R.attr.tint, com.github.appintro.R.attr.tintMode)
        @JvmField
        val AppCompatSeekBarAttrs = intArrayOf(android.R.attr.thumb, com.github.appintro.R.attr.tickMark, com.github.appintro.R.attr.tickMarkTint, com.github.appintro.R.attr.tickMarkTintMode)
        @JvmField
        val AppCompatTextHelperAttrs = intArrayOf(android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd)
        @JvmField
        val AppCompatTextViewAttrs = intArrayOf(
                android.R.attr.textAppearance, com.github.appintro.R.attr.autoSizeMaxTextSize, com.github.appintro.R.attr.autoSizeMinTextSize, com.github.appintro.R.attr.autoSizePresetSizes, com.github.appintro.R.attr.autoSizeStepGranularity, com.github.appintro.R.attr.autoSizeTextType, com.github.appintro.R.attr.drawableBottomCompat, com.github.appintro.R.attr.drawableEndCompat, com.github.appintro.R.attr.drawableLeftCompat, com.github.appintro.R.attr.drawableRightCompat, com.github.appintro.R.attr.drawableStartCompat, com.github.appintro.R.attr.drawableTint, com.github.appintro.R.attr.drawableTintMode, com.github.appintro.R.attr.drawableTopCompat, com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.emojiCompatEnabled, com.github.appintro.R.attr.firstBaselineToTopHeight, com.github.appintro.R.attr.fontFamily, com.github.appintro.R.attr.fontVariationSettings, com.github.appintro.R.attr.lastBaselineToBottomHeight, com.github.appintro.R.attr.lineHeight, com.github.appintro.R.attr.textAllCaps, com.github.appintro.R.attr.textLocale)
        /**
         * The longest of the arrays; its two platform attributes come first, so every library
         * attribute sits two positions after its place in the library list.
         */
        @JvmField
        val AppThemeAttrs = intArrayOf(android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, com.github.appintro.R.attr.actionBarDivider, com.github.appintro.R.attr.actionBarItemBackground, com.github.appintro.R.attr.actionBarPopupTheme, com.github.appintro.R.attr.actionBarSize, com.github.appintro.R.attr.actionBarSplitStyle, com.github.appintro.R.attr.actionBarStyle, com.github.appintro.R.attr.actionBarTabBarStyle, com.github.appintro.R.attr.actionBarTabStyle, com.github.appintro.R.attr.actionBarTabTextStyle, com.github.appintro.R.attr.actionBarTheme, com.github.appintro.R.attr.actionBarWidgetTheme, com.github.appintro.R.attr.actionButtonStyle, com.github.appintro.R.attr.actionDropDownStyle, com.github.appintro.R.attr.actionMenuTextAppearance, com.github.appintro.R.attr.actionMenuTextColor, com.github.appintro.R.attr.actionModeBackground, com.github.appintro.R.attr.actionModeCloseButtonStyle, com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.actionModeCloseContentDescription, com.github.appintro.R.attr.actionModeCloseDrawable, com.github.appintro.R.attr.actionModeCopyDrawable, com.github.appintro.R.attr.actionModeCutDrawable, com.github.appintro.R.attr.actionModeFindDrawable, com.github.appintro.R.attr.actionModePasteDrawable, com.github.appintro.R.attr.actionModePopupWindowStyle, com.github.appintro.R.attr.actionModeSelectAllDrawable, com.github.appintro.R.attr.actionModeShareDrawable, com.github.appintro.R.attr.actionModeSplitBackground, com.github.appintro.R.attr.actionModeStyle, com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.actionModeTheme, com.github.appintro.R.attr.actionModeWebSearchDrawable, com.github.appintro.R.attr.actionOverflowButtonStyle, com.github.appintro.R.attr.actionOverflowMenuStyle, com.github.appintro.R.attr.activityChooserViewStyle, com.github.appintro.R.attr.alertDialogButtonGroupStyle, com.github.appintro.R.attr.alertDialogCenterButtons, com.github.appintro.R.attr.alertDialogStyle, com.github.appintro.R.attr.alertDialogTheme, com.github.appintro.R.attr.autoCompleteTextViewStyle, com.github.appintro.R.attr.borderlessButtonStyle, com.github.appintro.R.attr.buttonBarButtonStyle, com.github.appintro.R.attr.buttonBarNegativeButtonStyle, com.github.appintro.R.attr.buttonBarNeutralButtonStyle, com.github.appintro.R.attr.buttonBarPositiveButtonStyle, com.github.appintro.R.attr.buttonBarStyle, com.github.appintro.R.attr.buttonStyle, com.github.appintro.R.attr.buttonStyleSmall, com.github.appintro.R.attr.checkboxStyle, com.github.appintro.R.attr.checkedTextViewStyle, com.github.appintro.R.attr.colorAccent, com.github.appintro.R.attr.colorBackgroundFloating, com.github.appintro.R.attr.colorButtonNormal, com.github.appintro.R.attr.colorControlActivated, com.github.appintro.R.attr.colorControlHighlight, com.github.appintro.R.attr.colorControlNormal, com.github.appintro.R.attr.colorError, com.github.appintro.R.attr.colorPrimary, com.github.appintro.R.attr.colorPrimaryDark, com.github.appintro.R.attr.colorSwitchThumbNormal, com.github.appintro.R.attr.controlBackground, com.github.appintro.R.attr.dialogCornerRadius, com.github.appintro.R.attr.dialogPreferredPadding, com.github.appintro.R.attr.dialogTheme, com.github.appintro.R.attr.dividerHorizontal, com.github.appintro.R.attr.dividerVertical, com.github.appintro.R.attr.dropDownListViewStyle, com.github.appintro.R.attr.dropdownListPreferredItemHeight, com.github.appintro.R.attr.editTextBackground, com.github.appintro.R.attr.editTextColor, com.github.appintro.R.attr.editTextStyle, com.github.appintro.R.attr.homeAsUpIndicator, com.github.appintro.R.attr.imageButtonStyle, com.github.appintro.R.attr.listChoiceBackgroundIndicator, com.github.appintro.R.attr.listChoiceIndicatorMultipleAnimated, com.github.appintro.R.attr.listChoiceIndicatorSingleAnimated, com.github.appintro.R.attr.listDividerAlertDialog, com.github.appintro.R.attr.listMenuViewStyle, com.github.appintro.R.attr.listPopupWindowStyle, com.github.appintro.R.attr.listPreferredItemHeight, com.github.appintro.R.attr.listPreferredItemHeightLarge, com.github.appintro.R.attr.listPreferredItemHeightSmall, com.github.appintro.R.attr.listPreferredItemPaddingEnd, com.github.appintro.R.attr.listPreferredItemPaddingLeft, com.github.appintro.R.attr.listPreferredItemPaddingRight, com.github.appintro.R.attr.listPreferredItemPaddingStart, com.github.appintro.R.attr.panelBackground, com.github.appintro.R.attr.panelMenuListTheme, com.github.appintro.R.attr.panelMenuListWidth, com.github.appintro.R.attr.popupMenuStyle, com.github.appintro.R.attr.popupWindowStyle, com.github.appintro.R.attr.radioButtonStyle, com.github.appintro.R.attr.ratingBarStyle, com.github.appintro.R.attr.ratingBarStyleIndicator, com.github.appintro.R.attr.ratingBarStyleSmall, com.github.appintro.R.attr.searchViewStyle, com.github.appintro.R.attr.seekBarStyle, com.github.appintro.R.attr.selectableItemBackground, com.github.appintro.R.attr.selectableItemBackgroundBorderless, com.github.appintro.R.attr.spinnerDropDownItemStyle, com.github.appintro.R.attr.spinnerStyle, com.github.appintro.R.attr.switchStyle, com.github.appintro.R.attr.textAppearanceLargePopupMenu, com.github.appintro.R.attr.textAppearanceListItem, com.github.appintro.R.attr.textAppearanceListItemSecondary, com.github.appintro.R.attr.textAppearanceListItemSmall, com.github.appintro.R.attr.textAppearancePopupMenuHeader, com.github.appintro.R.attr.textAppearanceSearchResultSubtitle, com.github.appintro.R.attr.textAppearanceSearchResultTitle, com.github.appintro.R.attr.textAppearanceSmallPopupMenu, com.github.appintro.R.attr.textColorAlertDialogListItem, com.github.appintro.R.attr.textColorSearchUrl, com.github.appintro.R.attr.toolbarNavigationButtonStyle, com.github.appintro.R.attr.toolbarStyle, com.github.appintro.R.attr.tooltipForegroundColor, com.github.appintro.R.attr.tooltipFrameBackground, com.github.appintro.R.attr.viewInflaterClass, com.github.appintro.R.attr.windowActionBar, com.github.appintro.R.attr.windowActionBarOverlay, com.github.appintro.R.attr.windowActionModeOverlay, com.github.appintro.R.attr.windowFixedHeightMajor, com.github.appintro.R.attr.windowFixedHeightMinor, com.github.appintro.R.attr.windowFixedWidthMajor, com.github.appintro.R.attr.windowFixedWidthMinor, com.github.appintro.R.attr.windowMinWidthMajor, com.github.appintro.R.attr.windowMinWidthMinor, com.github.appintro.R.attr.windowNoTitle)
        @JvmField
        val ButtonBarLayoutAttrs = intArrayOf(com.github.appintro.R.attr.allowStacking)

        @JvmField
        val ButtonBarAttrs = intArrayOf(com.github.appintro.R.attr.paddingBottomNoButtons, com.github.appintro.R.attr.paddingTopNoTitle)

        /**
         * Mixes one platform attribute with three application attributes; the platform id is at
         * index 0.
         */
        @JvmField
        val CheckedTextViewAttrs = intArrayOf(android.R.attr.checkMark, com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.checkMarkCompat, com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.checkMarkTint, com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.checkMarkTintMode)

        @JvmField
        val CompoundButtonAttrs = intArrayOf(android.R.attr.button, com.github.appintro.R.attr.buttonCompat, com.github.appintro.R.attr.buttonTint, com.github.appintro.R.attr.buttonTintMode)
        @JvmField
        val LinearLayoutCompatAttrs = intArrayOf(android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, com.github.appintro.R.attr.divider, com.github.appintro.R.attr.dividerPadding, com.github.appintro.R.attr.measureWithLargestChild, com.github.appintro.R.attr.showDividers)

        @JvmField
        val DropDownAttrs = intArrayOf(android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset)

        /**
         * Contains only platform attributes, in the order shown.
         */
        @JvmField
        val GroupAttrs = intArrayOf(android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior)

        @JvmField
        val MenuItemAttrs = intArrayOf(android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, com.github.appintro.R.attr.actionLayout, com.github.appintro.R.attr.actionProviderClass, com.github.appintro.R.attr.actionViewClass, com.github.appintro.R.attr.alphabeticModifiers, com.github.appintro.R.attr.contentDescription, com.github.appintro.R.attr.iconTint, com.github.appintro.R.attr.iconTintMode, com.github.appintro.R.attr.numericModifiers, com.github.appintro.R.attr.showAsAction, com.github.appintro.R.attr.tooltipText)

        @JvmField
        val MenuViewAttrs = intArrayOf(android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, com.github.appintro.R.attr.preserveIconSpacing, com.github.appintro.R.attr.subMenuArrow)

        @JvmField
        val PopupWindowAttrs = intArrayOf(android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, com.github.appintro.R.attr.overlapAnchor)

        @JvmField
        val SearchViewAttrs = intArrayOf(android.R.attr.textAppearance, android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.hint, android.R.attr.inputType, android.R.attr.imeOptions, com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.animateMenuItems, com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.animateNavigationIcon, com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.autoShowKeyboard, com.github.appintro.R.attr.closeIcon, com.github.appintro.R.attr.commitIcon, com.github.appintro.R.attr.defaultQueryHint, com.github.appintro.R.attr.goIcon, com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.headerLayout, com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.hideNavigationIcon, com.github.appintro.R.attr.iconifiedByDefault, com.github.appintro.R.attr.layout, com.github.appintro.R.attr.queryBackground, com.github.appintro.R.attr.queryHint, com.github.appintro.R.attr.searchHintIcon, com.github.appintro.R.attr.searchIcon, com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.searchPrefixText, com.github.appintro.R.attr.submitBackground, com.github.appintro.R.attr.suggestionRowLayout, com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.useDrawerArrowDrawable, com.github.appintro.R.attr.voiceIcon)

        @JvmField
        val SpinnerAttrs = intArrayOf(android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, com.github.appintro.R.attr.popupTheme)

        @JvmField
        val SwitchCompatAttrs = intArrayOf(android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb, com.github.appintro.R.attr.showText, com.github.appintro.R.attr.splitTrack, com.github.appintro.R.attr.switchMinWidth, com.github.appintro.R.attr.switchPadding, com.github.appintro.R.attr.switchTextAppearance, com.github.appintro.R.attr.thumbTextPadding, com.github.appintro.R.attr.thumbTint, com.github.appintro.R.attr.thumbTintMode, com.github.appintro.R.attr.track, com.github.appintro.R.attr.trackTint, com.github.appintro.R.attr.trackTintMode)

        @JvmField
        val TextAppearanceAttrs = intArrayOf(android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.github.appintro.R.attr.fontFamily, com.github.appintro.R.attr.fontVariationSettings, com.github.appintro.R.attr.textAllCaps, com.github.appintro.R.attr.textLocale)

        @JvmField
        val ToolbarAttrs = intArrayOf(android.R.attr.gravity, android.R.attr.minHeight, com.github.appintro.R.attr.buttonGravity, com.github.appintro.R.attr.collapseContentDescription, com.github.appintro.R.attr.collapseIcon, com.github.appintro.R.attr.contentInsetEnd, com.github.appintro.R.attr.contentInsetEndWithActions, com.github.appintro.R.attr.contentInsetLeft, com.github.appintro.R.attr.contentInsetRight, com.github.appintro.R.attr.contentInsetStart, com.github.appintro.R.attr.contentInsetStartWithNavigation, com.github.appintro.R.attr.logo, com.github.appintro.R.attr.logoDescription, com.github.appintro.R.attr.maxButtonHeight, com.github.appintro.R.attr.menu, com.github.appintro.R.attr.navigationContentDescription, com.github.appintro.R.attr.navigationIcon, com.github.appintro.R.attr.popupTheme, com.github.appintro.R.attr.subtitle, com.github.appintro.R.attr.subtitleTextAppearance, com.github.appintro.R.attr.subtitleTextColor, com.github.appintro.R.attr.title, com.github.appintro.R.attr.titleMargin, com.github.appintro.R.attr.titleMarginBottom, com.github.appintro.R.attr.titleMarginEnd, com.github.appintro.R.attr.titleMarginStart, com.github.appintro.R.attr.titleMarginTop, com.github.appintro.R.attr.titleMargins, com.github.appintro.R.attr.titleTextAppearance, com.github.appintro.R.attr.titleTextColor)

        /**
         * Holds both a platform and a library theme attribute, at indices 0 and 4, and they are
         * separate entries.
         */
        @JvmField
        val ViewStubAttrs = intArrayOf(android.R.attr.theme, android.R.attr.focusable, com.github.appintro.R.attr.paddingEnd, com.github.appintro.R.attr.paddingStart, com.github.appintro.R.attr.theme)

        @JvmField
        val ViewBackgroundAttrs = intArrayOf(android.R.attr.background, com.github.appintro.R.attr.backgroundTint, com.github.appintro.R.attr.backgroundTintMode)

        /**
         * Three platform attributes; id is at index 0 and inflatedId at index 2.
         */
        @JvmField
        val ViewIdAttrs = intArrayOf(android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId)
        /**
         * Cache for getDynamiteClassLoader, written only under the companion lock; null means it
         * has not been found yet or the lookup failed, and either way the next call tries again.
         */
        @JvmField
        @Volatile
        var classLoader: ClassLoader? = null
        /**
         * The loader thread found or started by findDynamiteThread, kept so later calls reuse it;
         * volatile so a value written under the lock is seen by every thread.
         */
        @JvmField
        @Volatile
        var dynamiteThread: Thread? = null
        /**
         * Zero-length array returned by toObjectArray for an empty collection; it has no slots, so
         * sharing it across callers cannot expose anyone's writes.
         */
        @JvmField
        val emptyObjectArray = arrayOfNulls<Any>(0)
        @JvmField
        val MagnifierAttrs = intArrayOf(com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.mk_color, com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R.attr.mk_type)
        /**
         * Prebuilt instances; since the class keeps no state, each is interchangeable with the
         * others.
         */
        @JvmField
        val instance1: CompatUtils = CompatUtils()
        @JvmField
        val instance2: CompatUtils = CompatUtils()
        @JvmField
        val instance3: CompatUtils = CompatUtils()
        @JvmField
        val instance4: CompatUtils = CompatUtils()
        @JvmField
        val instance5: CompatUtils = CompatUtils()
        @JvmField
        val instance6: CompatUtils = CompatUtils()

        /**
         * Three booleans, all false at start; the code here never writes them.
         */
        @JvmField
        val flags: BooleanArray = BooleanArray(3)

        /**
         * Synchronized on the companion, so concurrent first calls do not both run the lookup; a
         * null result is not cached, so a failure leads to a retry on the next call.
         */
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader() : ClassLoader? {
            if (classLoader == null) {
                classLoader = loadContextClassLoader()
            }
            return classLoader
        }

        // Zigzag decoding: maps 0, 1, 2, 3, ... back to 0, -1, 1, -2, ...
        @JvmStatic
        fun decodeZigZag(n: Int): Int {
            // The low bit gives the sign and the rest the magnitude. For n = 3: -(3 and 1) is -1
            // (all ones), 3 ushr 1 is 1, and -1 xor 1 is -2. For n = 4: 0 xor 2 is 2.
            return -(n and 1) xor (n ushr 1)
        }

        // Maximum encoded rate, in bytes per second, for each supported audio encoding; any other
        // value is rejected.
        @JvmStatic
        fun getMaximumEncodedRateBytesPerSecond(encoding: Int): Int {
            // A plain lookup: encoding 7 gives 192,000 and 8 gives 2,250,000, while 6 and 18 share
            // 768,000. An unlisted value such as 13 throws IllegalArgumentException with no
            // message.
            return when (encoding) {
                5 -> 80_000
                6, 18 -> 768_000
                7 -> 192_000
                8 -> 2_250_000
                9 -> 40_000
                10 -> 100_000
                11 -> 16_000
                12 -> 7_000
                14 -> 3_062_500
                15 -> 8_000
                16 -> 256_000
                17 -> 336_000
                20 -> 63_750
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * Makes sure a loader thread is known, then reads its context class loader while holding
         * that thread's monitor. It returns null either when no thread can be found or started, or
         * when the read is refused with a SecurityException.
         */
        @JvmStatic
        @Synchronized
        fun loadContextClassLoader(): ClassLoader? {
            // The thread is looked up only once; later calls reuse the cached one, and a failed
            // search is not cached, so it is repeated on the next call.
            if (dynamiteThread == null) {
                dynamiteThread = findDynamiteThread()
                if (dynamiteThread == null) {
                    return null
                }
            }
            // Cannot be null here, because the branch above returned when no thread was found.
            val thread = dynamiteThread!!
            synchronized(thread) {
                return try {
                     thread.getContextClassLoader()
                } catch (e: SecurityException) {
                    // A null exception message turns into the text "null", so the shorter log text
                    // is used only when the message is empty.
                    val message = e.message.toString()

                         Log.w("DynamiteLoaderV2CL", (if (message.isNotEmpty()) "Failed to get thread context classloader ".plus(
                        message
                    ) else "Failed to get thread context classloader "))

                    null
                }
            }
        }

        // Escapes the bytes the way C string literals do, using octal for non-printable values.
        @JvmStatic
        fun escapeBytes(input: t_2): String {
            // The output starts with one slot per input byte, the fewest it can need, since each
            // byte becomes one to four characters. Empty input returns an empty string.
            val source = ByteSource(input)
            val builder = StringBuilder(input.size())
            var i = 0
            while (true) {
                // The bytes are reread from the source on every pass, and the loop ends when the
                // index reaches their size().
                val bytes = source.bytes as t_2
                if (i >= bytes.size()) {
                    break
                }
                // The element that K yields for index i is widened to Int so the character codes
                // below can be compared with it.
                val value = bytes.K(i).toInt()
                // The quote, apostrophe and backslash, plus the seven control codes 7 through 13,
                // get two-character C escapes; for example 10 becomes backslash followed by n.
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> if (value >= 32 && value <= 126) {
                        builder.append(value.toChar())
                    } else {
                        // Anything else becomes a backslash and three octal digits taken from bits
                        // 6 to 7, 3 to 5 and 0 to 2. For 27 that gives \033, and for 200 it gives
                        // \310; only the low eight bits survive the masks, so -1 is written as
                        // \377.
                        builder.append('\\')
                        builder.append(('0'.toInt() + (value ushr 6 and 3)).toChar())
                        builder.append(('0'.toInt() + (value ushr 3 and 7)).toChar())
                        builder.append(('0'.toInt() + (value and 7)).toChar())
                    }
                }
                i++
            }
            return builder.toString()
        }

        /**
         * Looks in the main looper thread's group for a child group named "dynamiteLoader" and a
         * thread named "GmsDynamite" inside it. When one exists it is returned; when none does, a
         * DynamiteLoaderThread is created in that group, given no context class loader and
         * started. It returns null if the main thread has no group, or if a SecurityException
         * comes before any thread is chosen.
         */
        @JvmStatic
        @Synchronized
        fun findDynamiteThread(): Thread? {
            val threadGroup = Looper.getMainLooper().thread.threadGroup ?: return null

            // Locks on the Void class object, so concurrent searches, including those of any other
            // code that locks the same object, run one at a time and cannot both miss an existing
            // thread and both create one.
            synchronized(Void::class.java) {
                var thread: Thread? = null
                try {
                    // The array is sized from activeGroupCount, and enumerate fills at most that
                    // many slots, recursively by default.
                    val groups = arrayOfNulls<ThreadGroup>(threadGroup.activeGroupCount())
                    threadGroup.enumerate(groups)
                    var dynamiteGroup: ThreadGroup? = null
                    var i = 0
                    while (true) {
                        if (i >= groups.size) {
                            break
                        }
                        if ("dynamiteLoader" == groups[i]!!.name) {
                            dynamiteGroup = groups[i]
                            break
                        }
                        i++
                    }
                    // When no group with that name turns up, a new child group is created under
                    // the main thread's group, so the thread search below always has a group to
                    // scan.
                    val group = dynamiteGroup ?: ThreadGroup(threadGroup, "dynamiteLoader")

                    // A group that was just created has no threads yet, so the array is empty and
                    // the search falls through to creating one.
                    val threads = arrayOfNulls<Thread>(group.activeCount())
                    group.enumerate(threads)
                    for (j in 0 until  threads.size) {
                        if ("GmsDynamite" == threads[j]!!.name) {
                            thread = threads[j]
                            break
                        }
                    }
                    if (thread != null) {
                        return thread
                    }
                    thread = DynamiteLoaderThread(group)
                    // The context class loader is cleared before start, so loadContextClassLoader
                    // reads null from a thread created here unless something later sets it.
                    thread.contextClassLoader = null
                    thread.start()
                } catch (e: SecurityException) {
                    val message = e.message.toString()

                         Log.w("DynamiteLoaderV2CL", (if (message.isNotEmpty()) "Failed to enumerate thread/threadgroup ".plus(
                                message
                        ) else "Failed to enumerate thread/threadgroup "))
                }
                // Reached after a new thread is started, or after a SecurityException; in the
                // second case thread may still be null.
                return thread
            }
        }

        @JvmStatic
        fun decodeZigZagLong(n: Long): Long {
            // The Long form of decodeZigZag with the same bit trick: for n = 5, -(5 and 1) is -1,
            // 5 ushr 1 is 2, and -1 xor 2 is -3.
            return -(n and 1) xor (n ushr 1)
        }

        @JvmStatic
        fun checkArgument(errorMessage: String, expression: Boolean) {
            // The message comes before the condition, the reverse of the usual order, so callers
            // must pass the text first.
            if (!expression) throw IllegalArgumentException(errorMessage)
        }

        @JvmStatic
        fun checkNonNegative(i: Int) {
            // Zero is allowed; only negative values throw, and the exception carries no message.
            if (i < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun applyHorizontalConstraints(
            horApplyConstraints: WidgetContainer,
            solver: LinearSystem,
            widget: Widget
        ) {
            // Both resolutions are reset first, so an axis that fails its condition below is left
            // at -1 and not at a value from an earlier pass.
            widget.horizontalResolution = -1
            widget.verticalResolution = -1
            // Index 0 of each dimensionBehaviour array is the horizontal axis and index 1 the
            // vertical axis; the container's value and the widget's value are checked separately.
            val type = horApplyConstraints.dimensionBehaviour[0]
            val dim = widget.dimensionBehaviour

            // The horizontal axis is pinned only when the container's behaviour is not 2 and the
            // widget's is 4; in every other case both horizontal anchors are left without new
            // solver equalities.
            if (type != 2 && dim[0] == 4) {
                val leftAnchor = widget.leftAnchor
                val marginLeft = leftAnchor.margin
                // The right edge is the container width minus the widget's right margin. With
                // width 1080, a left margin of 16 and a right margin of 24, left is 16, right is
                // 1056 and the width is 1040.
                val right: Int =
                    horApplyConstraints.getWidth() - widget.rightAnchor.margin
                // Each anchor gets a solver variable before its equality is added, and the
                // equalities fix the left edge at the left margin and the right edge at the value
                // computed above.
                leftAnchor.solverVariable = solver.createObjectVariable(leftAnchor)
                val rightAnchor = widget.rightAnchor
                rightAnchor.solverVariable = solver.createObjectVariable(rightAnchor)
                solver.addEquality(widget.leftAnchor.solverVariable, marginLeft)
                solver.addEquality(widget.rightAnchor.solverVariable, right)
                widget.horizontalResolution = 2
                widget.layoutX = marginLeft
                // The width is the gap between the pinned edges but never below minWidth; with the
                // numbers above and a minWidth of 1200, the width becomes 1200 while the anchors
                // stay at 16 and 1056.
                val matchConstraintsDefault = right - marginLeft
                widget.layoutWidth = matchConstraintsDefault
                val minWidth = widget.minWidth
                if (matchConstraintsDefault < minWidth) {
                    widget.layoutWidth = minWidth
                }
            }
            // The vertical twin of the block above, using the container height and the top and
            // bottom margins.
            if (horApplyConstraints.dimensionBehaviour[1] != 2 && dim[1] == 4) {
                val topAnchor = widget.topAnchor
                val marginTop = topAnchor.margin
                val bottom: Int =
                    horApplyConstraints.getHeight() - widget.bottomAnchor.margin
                topAnchor.solverVariable = solver.createObjectVariable(topAnchor)
                val bottomAnchor = widget.bottomAnchor
                bottomAnchor.solverVariable = solver.createObjectVariable(bottomAnchor)
                solver.addEquality(widget.topAnchor.solverVariable, marginTop)
                solver.addEquality(widget.bottomAnchor.solverVariable, bottom)
                // Visibility 8 is GONE.
                if (widget.baselineDistance > 0 || widget.visibility == 8) {
                    val baselineAnchor = widget.baselineAnchor
                    baselineAnchor.solverVariable = solver.createObjectVariable(baselineAnchor)
                    solver.addEquality(widget.baselineAnchor.solverVariable, marginTop + widget.baselineDistance)
                }
                widget.verticalResolution = 2
                widget.layoutY = marginTop
                // With height 640, a top margin of 8 and a bottom margin of 12, bottom is 628 and
                // the height is 620, raised to minHeight if that is larger.
                val verticalMatchConstraintsDefault = bottom - marginTop
                widget.layoutHeight = verticalMatchConstraintsDefault
                val minHeight = widget.minHeight
                if (verticalMatchConstraintsDefault < minHeight) {
                    widget.layoutHeight = minHeight
                }
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, errorMessage: String) {
            // Fails fast with the given message; the reference is not returned, so callers keep
            // using their own variable.
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }

        @JvmStatic
        fun hasFlag(flags: Int, flag: Int): Boolean {
            // True only when every bit of flag is set in flags: with flags 0b0110, flag 0b0010
            // gives true and 0b1010 gives false, and flag 0 is always true.
            return flags and flag == flag
        }

        @JvmStatic
        fun statusToString(statusCode: Int): String {
            // Codes missing from the table, such as 1, 9, 11 or 12, fall into the last branch, so
            // 9 becomes "unknown status code: 9".
            return when (statusCode) {
                -1 -> "SUCCESS_CACHE"
                0 -> "SUCCESS"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                3 -> "SERVICE_DISABLED"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                8 -> "INTERNAL_ERROR"
                10 -> "DEVELOPER_ERROR"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                19 -> "REMOTE_EXCEPTION"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                22 -> "RECONNECTION_TIMED_OUT"

                else -> "unknown status code: ".plus(statusCode)

            }
        }

        /**
         * A null Uri gives false. Otherwise the scheme must be exactly "content" and the authority
         * exactly "media", with case counted, so "CONTENT" or a null authority gives false.
         */
        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            if (uri != null) {
                return "content" == uri.getScheme() && "media" == uri.authority
            }
            return false
        }

        // Alternates the characters of both strings; the first may be one character longer.
        @JvmStatic
        fun interleave(first: String, second: String): String {
            // The first string must be the same length as the second or one character longer; for
            // example ("ab", "abc") throws.
            if (first.length - second.length !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val ret = StringBuilder(first.length + second.length)
            // Walks the first string and adds the matching character of the second while one
            // exists, so "ace" with "bd" gives "abcde" and "ac" with "bd" gives "abcd".
            for (i in first.indices) {
                ret.append(first[i])
                if (i < second.length) {
                    ret.append(second[i])
                }
            }
            return ret.toString()
        }

        /**
         * Reads integer keyframes with a scale of 1, so values are not adjusted for display
         * density; JSON read errors propagate as IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseInteger(source: JsonReader, composition: LottieComposition): AnimatableIntegerValue =
            AnimatableIntegerValue(KeyframesParser.parse(source, composition, 1f, l1_2.t, false))

        /**
         * When isDp is true, the keyframe values are multiplied by the display's dp scale.
         * Otherwise they are read unscaled.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseFloat(source: JsonReader, composition: LottieComposition, isDp: Boolean): AnimatableFloatValue {
           // Both branches pass the same value parser and the same false flag; only the scale
           // factor is different.
           return AnimatableFloatValue(if(isDp) {
                KeyframesParser.parse(source, composition, Utils.dpScale(), m1_2.v, false)
            } else {
                KeyframesParser.parse(source, composition, 1f, m1_2.v, false)
            }
            )

        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseColor(source: JsonReader, composition: LottieComposition) : AnimatableColorValue {
            // Color keyframes are read with a scale of 1, since a color must not be changed by
            // display density.
            return AnimatableColorValue(KeyframesParser.parse(source, composition, 1f, ColorParser.INSTANCE, false))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parsePoint(source: JsonReader, composition: LottieComposition) : AnimatablePointValue {
            // Points are scaled by the display dp factor, and this is the only one of these
            // parsers that passes true as the last argument.
            return AnimatablePointValue(KeyframesParser.parse(source, composition, Utils.dpScale(), PointParser.INSTANCE, true))
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            // Sizes the array from size() but trusts the iterator for the true count, so a
            // collection whose size changes during the copy still yields every element it returns:
            // the result grows when there are more and is cut short when there are fewer.
            val size = collection.size
            if (size == 0) {
                return emptyObjectArray
            }
            val it: Iterator<*> = collection.iterator()
            if (!it.hasNext()) {
                return emptyObjectArray
            }
            // Each slot is filled as the iterator advances; i is the index being written and next
            // is the count written so far.
            var result: Array<Any?> = arrayOfNulls(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = it.next()
                // The array is full; if elements remain, it grows instead of dropping them.
                if (next >= result.size) {
                    if (!it.hasNext()) {
                        return result
                    }
                    // Grow by about half, capped just below Int.MAX_VALUE.
                    var newSize = next * 3 + 1 ushr 1
                    // For next = 10, the new size is (31 ushr 1) = 15. The unsigned shift keeps
                    // the result correct even when next * 3 overflows Int, e.g. next =
                    // 1,000,000,000 gives 1,500,000,000. Only when growth no longer goes past next
                    // is the size set to 2147483645.
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            // When even the capped size cannot hold one more element, no larger
                            // array is possible, so OutOfMemoryError is thrown.
                            throw OutOfMemoryError()
                        }
                    }
                    // copyOf pads the new slots with null; they are filled on later passes or cut
                    // off by the trim below.
                    result = result.copyOf(newSize)
                } else if (!it.hasNext()) {
                    // The iterator ended before size() slots were filled, so the result is trimmed
                    // to the count actually written.
                    return result.copyOf(next)
                }
                i = next
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any?> toTypedArray(collection: Collection<*> ,array: Array<T?>): Array<T?> {
            // Works like Collection.toArray(T[]): for an empty collection the caller's array is
            // returned with slot 0 set to null if it has one, and the collection is not touched.
            val size = collection.size
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            val it: Iterator<*> = collection.iterator()
            if (!it.hasNext()) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            // The caller's array is reused when size() fits; otherwise a new array of the same
            // component type is made by reflection, so the result still has the caller's runtime
            // type.
            var result: Array<Any?> = if (size <= array.size) {
                array as Array<Any?>
            } else {
                java.lang.reflect.Array.newInstance(
                    array.javaClass.componentType,
                    size
                ) as Array<Any?>
            }

            var i = 0
            do {
                val next = i + 1
                result[i] = it.next()
                // Full array: it is returned if iteration is done; otherwise it grows by about
                // half, as in toObjectArray.
                if (next >= result.size) {
                    if (!it.hasNext()) {
                        return result as Array<T?>
                    }
                    // Grow by about half, capped just below Int.MAX_VALUE.
                    var newSize = next * 3 + 1 ushr 1
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!it.hasNext()) {
                    // When the elements fit in the caller's array with room left over, the slot
                    // after the last element is set to null and the same array is returned; any
                    // later slots keep their old contents.
                    if ((result as Any) === array) {
                        // Terminate the caller's array after the last element.
                        array[next] = null
                        return array
                    }

                    // A newly allocated array is trimmed to the element count, so it has no
                    // trailing nulls.
                    return result.copyOf(next) as Array<T?>
                }
                i = next
            } while (true)
        }

    }
}
