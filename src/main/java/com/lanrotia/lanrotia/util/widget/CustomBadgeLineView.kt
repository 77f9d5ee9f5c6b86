/*
 * Draws a horizontal track of four sections, left to right boho, bronze, silver and gold. Each
 * section has a badge image above a thick gradient line, a title image below it and, when its
 * count is other than null, 0 or 1, an "xN" bubble. stateColor picks each section's colours and
 * drawable ids, setTheUserCount stores the counts and requests a redraw, and onSizeChanged records
 * the size that drawFourLines splits into sections. stateColor does not invalidate, so its choice
 * shows only at the next draw, such as the one setTheUserCount triggers. Every draw decodes,
 * scales, draws and recycles all eight images afresh.
 */
package com.lanrotia.lanrotia.util.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import com.lanrotia.lanrotia.R

/**
 * Reads no custom attributes; after calling super, each constructor only rebuilds the count text
 * paint, so XML inflation and creation in code give the same view.
 */
class CustomBadgeLineView : View {


    companion object {
        const val LINE_HEIGHT_DP = 5F
        /**
         * Converted to pixels in onSizeChanged as the x where every section's gradient begins.
         */
        const val LINE_MARGIN_HORIZONTAL_DP = 10F
        const val LINE_Y_POS_FRACTION = 0.5f
    }

    /**
     * Each bitmap field holds the image decoded during the latest draw. It is recycled right after
     * being drawn, so outside onDraw it is null or recycled and is never reused across draws.
     */
    private var mBitmapBohoBadge: Bitmap? = null
    private var mBitmapBohoTitle: Bitmap? = null
    private var mBitmapBronzeBadge: Bitmap? = null
    private var mBitmapBronzeTitle: Bitmap? = null
    private var mBitmapSilverBadge: Bitmap? = null
    private var mBitmapSilverTitle: Bitmap? = null
    private var mBitmapGoldBadge: Bitmap? = null
    private var mBitmapGoldTitle: Bitmap? = null

    private var lineXLeft: Float = 0f           // x position of first line's left
    private var lineXRight: Float = 0f          // x position of first line's right
    private var lineYPos: Float = 0f            // y position of lines
    private var lineHeight: Float = 0f
    private var lineWith: Float = 0f
    /**
     * The view's own size from onSizeChanged, not the display's; drawFourLines lays out from these
     * two, which stay 0 until the first size change.
     */
    private var screenWidth: Float = 0f
    private var screenHeight: Float = 0f

    /**
     * Null, 0 and 1 all mean no count bubble is drawn for that section; any other value, such as
     * 2, is shown as "x2".
     */
    private var bohoBadgeCount: Int? = null
    private var bronzeBadgeCount: Int? = null
    private var silverBadgeCount: Int? = null
    private var goldBadgeCount: Int? = null

    /**
     * Stroke width, colour and shader of the four section paints are overwritten on every draw, so
     * outside changes to the internal ones do not survive a redraw.
     */
    internal val paintBohoMember = Paint()
    private val paintBronze = Paint()
    internal val paintSilver = Paint()
    internal val paintGold = Paint()
    private var textPaint = Paint()

    /**
     * All eight gradient colours start as the neutral colour, the same values stateColor sets for
     * the noneBadge status.
     */
    private var startBohoColor = resources.getColor(R.color.noneBadgeColor)
    private var endBohoColor = resources.getColor(R.color.noneBadgeColor)

    private var startBronzeColor = resources.getColor(R.color.noneBadgeColor)
    private var endBronzeColor = resources.getColor(R.color.noneBadgeColor)

    private var startSilverColor = resources.getColor(R.color.noneBadgeColor)
    private var endSilverColor = resources.getColor(R.color.noneBadgeColor)

    private var startGoldColor = resources.getColor(R.color.noneBadgeColor)
    private var endGoldColor = resources.getColor(R.color.noneBadgeColor)

    /**
     * Badge drawable ids decoded on each draw; stateColor swaps them between none and active
     * variants, and these starting values equal its noneBadge branch.
     */
    private var noneBronzeBadge = R.drawable.ic_none_bronze
    private var noneSilverBadge = R.drawable.ic_none_silver
    private var noneGoldBadge = R.drawable.ic_none_gold
    private var noneBohoBadge = R.drawable.ic_none_boho_member

    /**
     * Title drawable ids, handled like the badge ids above.
     */
    private var noneBronzeTitle = R.drawable.ic_none_bronze_title_one
    private var noneSilverTitle = R.drawable.ic_none_silver_title_one
    private var noneGoldTitle = R.drawable.ic_none_gold_title_one
    private var noneBohoTitle = R.drawable.ic_none_boho_title_one


    /**
     * textSize 20f is raw pixels, not scaled by density; drawFourLines uses half of it to centre
     * the count text vertically in its bubble.
     */
    constructor(context: Context) : super(context) {
        textPaint = Paint().apply {
            color = Color.WHITE
            textSize = 20f
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        textPaint = Paint().apply {
            color = Color.WHITE
            textSize = 20f
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
                                                                                  attrs,
                                                                                  defStyleAttr) {
        textPaint = Paint().apply {
            color = Color.WHITE
            textSize = 20f
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

    }

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int,
                defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {

        textPaint = Paint().apply {
            color = Color.WHITE
            textSize = 20f
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

    }

    /**
     * The draw code reads screenWidth, screenHeight and lineXLeft from here, so the layout follows
     * any resize on the next draw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // For example 10 dp is 27.5 px at density 2.75. drawFourLines reads lineXLeft only as the
        // start x of the four gradients; the sections start at their own offsets.
        lineXLeft = dpToPx(LINE_MARGIN_HORIZONTAL_DP)
        lineXRight = w / 4f
        lineYPos = h * LINE_Y_POS_FRACTION
        lineHeight = dpToPx(LINE_HEIGHT_DP)
        lineWith = w.toFloat()

        screenWidth = w.toFloat()
        screenHeight = h.toFloat()

    }

    /**
     * All drawing is done in drawFourLines; nothing drawn is cached between frames.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawFourLines(canvas)
    }

    /**
     * Splits the width into four equal sections and, per section, draws the badge, title and
     * optional count bubble, then the line. The first section gets a round cap on its left end and
     * the last on its right end.
     */
    private fun drawFourLines(canvas: Canvas?) {
        val h = screenHeight
        val pRef = Paint()
        pRef.color = Color.BLACK

        // pRef is never drawn with; its 5 px stroke width only serves as the gap unit in the
        // section maths below.
        pRef.strokeWidth = 5f

        // Takes 3 × 5 px off twice, 30 px in all, and splits the rest in four: at a width of 1080
        // px each section is (1080 - 30) / 4 = 262.5 px.
        val sectorWidth = ((screenWidth - pRef.strokeWidth * 3) - pRef.strokeWidth * 3) / 4

        // Once the shader below is set it supplies the colours, so this black matters only through
        // its alpha.
        paintBohoMember.color = resources.getColor(R.color.black)
        paintBohoMember.strokeWidth = 20f

        // The gradient runs diagonally across a 20 × 20 px square at lineXLeft around the line's
        // centre. With CLAMP, points beyond it along that direction take the end colour, so the
        // start colour shows only near the left margin and later sections appear in their end
        // colours.
        val gradBoho =
            LinearGradient(lineXLeft, h / 2 - 10f, lineXLeft + 2 * 10f, h / 2 + 10f, startBohoColor,
                endBohoColor,
                           Shader.TileMode.CLAMP)
        paintBohoMember.shader = gradBoho

        paintBronze.strokeWidth = 20f
        paintBronze.color = resources.getColor(R.color.black)

        val gradBronze = LinearGradient(lineXLeft, h / 2 - 10f, lineXLeft + 2 * 10f, h / 2 + 10f,
                                        startBronzeColor, endBronzeColor,
                                        Shader.TileMode.CLAMP)
        paintBronze.shader = gradBronze

        paintSilver.strokeWidth = 20f
        paintSilver.color = resources.getColor(R.color.black)

        val gradSilver = LinearGradient(lineXLeft, h / 2 - 10f, lineXLeft + 2 * 10f, h / 2 + 10f,
                                        startSilverColor, endSilverColor,
                                        Shader.TileMode.CLAMP)
        paintSilver.shader = gradSilver

        paintGold.strokeWidth = 20f
        paintGold.color = resources.getColor(R.color.black)

        val gradGold = LinearGradient(lineXLeft, h / 2 - 10f, lineXLeft + 2 * 10f, h / 2 + 10f,
                                      startGoldColor, endGoldColor,
                                      Shader.TileMode.CLAMP)
        paintGold.shader = gradGold

        // The order of this array fixes the left-to-right order of the sections and which when
        // branch each one gets.
        val paints = arrayOf(paintBohoMember, paintBronze, paintSilver, paintGold)
        val displayMetrics = DisplayMetrics()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            displayMetrics)
        // The whole-number density, at least 1, so a density below 1.0 never divides by zero.
        val wholeDensity = displayMetrics.density.toInt().coerceAtLeast(1)
        for (i_paints in paints.indices) {
            // Each section starts 10 px in, plus one section and one 5 px gap per index. With
            // sectorWidth 262.5 the starts are 10, 277.5, 545 and 812.5, and the last ends at
            // 1075, leaving 5 px at the right of a 1080 px view.
            val lineStartOffset: Float = i_paints * (sectorWidth + pRef.strokeWidth) + pRef.strokeWidth * 2
            val lineEndOffset: Float = lineStartOffset + sectorWidth

            when (i_paints) {
                0 -> {
                    // Draws a filled half disc of radius 10, since the default FILL style with
                    // useCenter false fills between arc and chord. Sweeping 90° to 270° gives the
                    // left half, whose flat side at lineStartOffset + 10 meets the 20 px line's
                    // start.
                    canvas?.drawArc(lineStartOffset,
                                    h / 2 - 10f,
                                    lineStartOffset + 2 * 10f,
                                    h / 2 + 10f, 90f, 180f, false, paints[i_paints])
                    // Decoded fresh on every draw from the id stateColor chose; decodeResource
                    // returns null when the resource cannot be decoded, and runIfSafe then skips
                    // this image.
                    mBitmapBohoBadge = BitmapFactory.decodeResource(resources, noneBohoBadge)
                    mBitmapBohoBadge?.runIfSafe {
                        // Badge size is divided by the whole density with integer division: at
                        // density 2.75, truncated to 2, this is 111 / 2 = 55 by 160 / 2 = 80 px.
                        val badgeImageBoho = Bitmap.createScaledBitmap(it,
                                                                       111 / wholeDensity,
                                                                       160 / wholeDensity,
                                                                       false)
                        // Centres the image in its section: with sectorWidth 262.5 and a 55 px
                        // badge, dx = 10 + (262.5 - 55) / 2 = 113.75 in the first section.
                        val dx = lineStartOffset + (sectorWidth - badgeImageBoho.width) / 2
                        // Puts the badge centre 60 px (3 × 20) above the line's centre; an 80 px
                        // badge then ends at h / 2 - 20, clear of the line's top edge at h / 2 -
                        // 10.
                        val dy = h / 2 - badgeImageBoho.height / 2 - paintBohoMember.strokeWidth * 3
                        canvas?.drawBitmap(badgeImageBoho, dx, dy, null)
                        // Recycles the decoded bitmap only after its scaled version has been
                        // drawn, which is why the field is decoded again on the next draw.
                        it.recycle()
                    }

                    mBitmapBohoTitle = BitmapFactory.decodeResource(resources, noneBohoTitle)
                    mBitmapBohoTitle?.runIfSafe {
                        // Title sizes are fixed pixels, not divided by density like the badge
                        // above.
                        val titleImageBoho = Bitmap.createScaledBitmap(it, 86, 40, false)
                        val dx =
                            lineStartOffset + (sectorWidth - titleImageBoho.width) / 2
                        // Centres the title 40 px (2 × 20) below the line's centre; a 40 px tall
                        // title spans h / 2 + 20 to h / 2 + 60, below the line's bottom edge at h
                        // / 2 + 10.
                        val dy =
                            h / 2 - titleImageBoho.height / 2 + 2 * paintBohoMember.strokeWidth
                        canvas?.drawBitmap(titleImageBoho, dx, dy, null)
                        it.recycle()
                    }

                    // Together the two checks draw the bubble only when the count is non-null and
                    // neither 0 nor 1.
                    if (!(bohoBadgeCount == null || bohoBadgeCount == 1)) {
                        if (!(bohoBadgeCount == null || bohoBadgeCount == 0)) {
                            // The bubble sits 40 px right of the section's middle and 40 px above
                            // the line's centre, e.g. cx = 10 + 131.25 + 40 = 181.25 in the first
                            // section; with radius 20 its bottom is at h / 2 - 20.
                            val cx =
                                lineStartOffset + (sectorWidth / 2) + 2 * paintBohoMember.strokeWidth
                            val cy = h / 2 - 2 * paintBohoMember.strokeWidth
                            // Filled with the section's gradient paint, so the bubble takes that
                            // section's colours.
                            canvas?.drawCircle(cx, cy, 20f, paintBohoMember)
                            val badgeCountString = bohoBadgeCount.toString();
                            // Puts the baseline half the 20 px text size below the bubble's
                            // centre, so the centred text sits roughly in the middle of the
                            // circle.
                            val dy = cy + (textPaint.textSize / 2)

                            canvas?.drawText("x${badgeCountString}", cx, dy, textPaint)
                        }
                    }
                }
                // Bronze, silver and gold repeat the boho steps with their own image sizes, paint
                // and count, but only the first section gets the left cap and only the last the
                // right cap.
                1 -> {
                    mBitmapBronzeBadge = BitmapFactory.decodeResource(resources, noneBronzeBadge)
                    mBitmapBronzeBadge?.runIfSafe {
                        val badgeImageBronze = Bitmap.createScaledBitmap(it,
                                                                         120 / wholeDensity,
                                                                         160 / wholeDensity,
                                                                         false)
                        val dx = lineStartOffset + (sectorWidth - badgeImageBronze.width) / 2

                        val dy = h / 2 - badgeImageBronze.height / 2 - paintBohoMember.strokeWidth * 3
                        canvas?.drawBitmap(badgeImageBronze, dx, dy, null)
                        it.recycle()
                    }

                    mBitmapBronzeTitle = BitmapFactory.decodeResource(resources, noneBronzeTitle)
                    mBitmapBronzeTitle?.runIfSafe {
                        val titleImageBronze = Bitmap.createScaledBitmap(it, 165, 27, false)
                        val dx =
                            lineStartOffset + (sectorWidth - titleImageBronze.width) / 2
                        val dy =
                            h / 2 - titleImageBronze.height / 2 + 2 * paintBohoMember.strokeWidth
                        canvas?.drawBitmap(titleImageBronze, dx, dy, null)
                        it.recycle()
                    }

                    if (!(bronzeBadgeCount == null || bronzeBadgeCount == 1)) {
                        if (!(bronzeBadgeCount == null || bronzeBadgeCount == 0)) {
                            val cx =
                                lineStartOffset + (sectorWidth / 2) + 2 * paintBronze.strokeWidth
                            val cy = h / 2 - 2 * paintBronze.strokeWidth

                            canvas?.drawCircle(cx, cy, 20f, paintBronze)

                            val badgeCountString = bronzeBadgeCount.toString();
                            val dy = cy + (textPaint.textSize / 2)

                            canvas?.drawText("x${badgeCountString}", cx, dy, textPaint)
                        }
                    }
                }
                2 -> {
                    mBitmapSilverBadge = BitmapFactory.decodeResource(resources, noneSilverBadge)
                    mBitmapSilverBadge?.runIfSafe {
                        val badgeImageSilver = Bitmap.createScaledBitmap(it,
                                                                         120 / wholeDensity,
                                                                         160 / wholeDensity,
                                                                         false)
                        val dx = lineStartOffset + (sectorWidth - badgeImageSilver.width) / 2

                        val dy = h / 2 - badgeImageSilver.height / 2 - paintSilver.strokeWidth * 3
                        canvas?.drawBitmap(badgeImageSilver, dx, dy, null)
                        it.recycle()
                    }

                    mBitmapSilverTitle = BitmapFactory.decodeResource(resources, noneSilverTitle)
                    mBitmapSilverTitle?.runIfSafe {
                        val titleImageSilver = Bitmap.createScaledBitmap(it, 135, 27, false)
                        val dx =
                            lineStartOffset + (sectorWidth - titleImageSilver.width) / 2
                        val dy =
                            h / 2 - titleImageSilver.height / 2 + 2 * paintSilver.strokeWidth
                        canvas?.drawBitmap(titleImageSilver, dx, dy, null)
                        it.recycle()
                    }

                    if (!(silverBadgeCount == null || silverBadgeCount == 1)) {
                        if (!(silverBadgeCount == null || silverBadgeCount == 0)) {
                            val cx =
                                lineStartOffset + (sectorWidth / 2) + 2 * paintSilver.strokeWidth
                            val cy = h / 2 - 2 * paintSilver.strokeWidth

                            canvas?.drawCircle(cx, cy, 20f, paintSilver)

                            val badgeCountString = silverBadgeCount.toString();
                            val dy = cy + (textPaint.textSize / 2)

                            canvas?.drawText("x${badgeCountString}", cx, dy, textPaint)
                        }
                    }
                }
                3 -> {
                    mBitmapGoldBadge = BitmapFactory.decodeResource(resources, noneGoldBadge)
                    mBitmapGoldBadge?.runIfSafe {
                        // The gold badge starts larger, 129 × 172, so at whole density 2 it is 64
                        // × 86 px and its top is 43 + 60 = 103 px above the line's centre.
                        val badgeImageGold = Bitmap.createScaledBitmap(it,
                                                                       129 / wholeDensity,
                                                                       172 / wholeDensity,
                                                                       false)
                        val dx = lineStartOffset + (sectorWidth - badgeImageGold.width) / 2

                        val dy = h / 2 - badgeImageGold.height / 2 - paintGold.strokeWidth * 3
                        canvas?.drawBitmap(badgeImageGold, dx, dy, null)
                        it.recycle()
                    }

                    mBitmapGoldTitle = BitmapFactory.decodeResource(resources, noneGoldTitle)
                    mBitmapGoldTitle?.runIfSafe {
                        val titleImageGold = Bitmap.createScaledBitmap(it, 110, 27, false)
                        val dx =
                            lineStartOffset + (sectorWidth - titleImageGold.width) / 2
                        val dy =
                            h / 2 - titleImageGold.height / 2 + 2 * paintGold.strokeWidth
                        canvas?.drawBitmap(titleImageGold, dx, dy, null)
                        it.recycle()
                    }

                    if (!(goldBadgeCount == null || goldBadgeCount == 1)) {
                        if (!(goldBadgeCount == null || goldBadgeCount == 0)) {
                            val cx =
                                lineStartOffset + (sectorWidth / 2) + 2 * paintGold.strokeWidth
                            val cy = h / 2 - 2 * paintGold.strokeWidth

                            canvas?.drawCircle(cx, cy, 20f, paintGold)

                            val badgeCountString = goldBadgeCount.toString();
                            val dy = cy + (textPaint.textSize / 2)

                            canvas?.drawText("x${badgeCountString}", cx, dy, textPaint)
                        }
                    }
                    // Mirrors the first cap: the right half of a radius-10 disc, sweeping -90° to
                    // 90°. Its flat side sits at lineEndOffset - 10, where the line stops, closing
                    // the right end; that is 1065 to 1075 at width 1080.
                    canvas?.drawArc(lineEndOffset - (2 * 10f),
                                    h / 2 - 10f,
                                    lineEndOffset,
                                    h / 2 + 10f, -90f, 180f, false, paints[i_paints])
                }
            }
            // Section line, inset from both ends
            canvas?.drawLine(lineStartOffset + 10f,
                             h / 2,
                             lineEndOffset - 10f, h / 2,
                             paints[i_paints])
        }
    }

    /**
     * Compares status with the strings from resources and sets each section's colours and drawable
     * ids. The matched tier and every tier to its left get their gradients and active images; the
     * rest get the neutral colour and none images. Every branch sets all sixteen values, so the
     * previous status leaves no trace. A status matching no branch, null included, changes
     * nothing. Nothing is invalidated here.
     */
    fun stateColor(status: String?) {
        when (status) {
            // Branches are tried in order with equality, so status must equal the resolved string
            // text exactly.
            context?.getString(R.string.boho_member) -> {
                startBohoColor = resources.getColor(R.color.startBohoColor)
                endBohoColor = resources.getColor(R.color.endBohoColor)

                startBronzeColor = resources.getColor(R.color.noneBadgeColor)
                endBronzeColor = resources.getColor(R.color.noneBadgeColor)

                startSilverColor = resources.getColor(R.color.noneBadgeColor)
                endSilverColor = resources.getColor(R.color.noneBadgeColor)

                startGoldColor = resources.getColor(R.color.noneBadgeColor)
                endGoldColor = resources.getColor(R.color.noneBadgeColor)

                noneBohoBadge = R.drawable.ic_active_boho_member_badge
                noneBronzeBadge = R.drawable.ic_none_bronze
                noneSilverBadge = R.drawable.ic_none_silver
                noneGoldBadge = R.drawable.ic_none_gold


                noneBohoTitle = R.drawable.ic_active_boho_title
                noneBronzeTitle = R.drawable.ic_none_bronze_title_one
                noneSilverTitle = R.drawable.ic_none_silver_title_one
                noneGoldTitle = R.drawable.ic_none_gold_title_one
            }
            context?.getString(R.string.bronze) -> {

                startBohoColor = resources.getColor(R.color.startBohoColor)
                endBohoColor = resources.getColor(R.color.endBohoColor)

                startBronzeColor = resources.getColor(R.color.startBronzeColor)
                endBronzeColor = resources.getColor(R.color.endBronzeColor)

                startSilverColor = resources.getColor(R.color.noneBadgeColor)
                startGoldColor = resources.getColor(R.color.noneBadgeColor)

                endSilverColor = resources.getColor(R.color.noneBadgeColor)
                endGoldColor = resources.getColor(R.color.noneBadgeColor)

                noneBohoBadge = R.drawable.ic_active_boho_member_badge
                noneBronzeBadge = R.drawable.ic_active_bronze_badge
                noneSilverBadge = R.drawable.ic_none_silver
                noneGoldBadge = R.drawable.ic_none_gold


                noneBohoTitle = R.drawable.ic_active_boho_title
                noneBronzeTitle = R.drawable.ic_active_bronze_title
                noneSilverTitle = R.drawable.ic_none_silver_title_one
                noneGoldTitle = R.drawable.ic_none_gold_title_one

            }
            context?.getString(R.string.silver) -> {

                startBohoColor = resources.getColor(R.color.startBohoColor)
                endBohoColor = resources.getColor(R.color.endBohoColor)

                startBronzeColor = resources.getColor(R.color.startBronzeColor)
                endBronzeColor = resources.getColor(R.color.endBronzeColor)

                startSilverColor = resources.getColor(R.color.startSilverColor)
                endSilverColor = resources.getColor(R.color.endSilverColor)

                startGoldColor = resources.getColor(R.color.noneBadgeColor)
                endGoldColor = resources.getColor(R.color.noneBadgeColor)

                noneBohoBadge = R.drawable.ic_active_boho_member_badge
                noneBronzeBadge = R.drawable.ic_active_bronze_badge
                noneSilverBadge = R.drawable.ic_active_silver
                noneGoldBadge = R.drawable.ic_none_gold


                noneBohoTitle = R.drawable.ic_active_boho_title
                noneBronzeTitle = R.drawable.ic_active_bronze_title
                noneSilverTitle = R.drawable.ic_silver
                noneGoldTitle = R.drawable.ic_none_gold_title_one

            }
            context?.getString(R.string.gold) -> {

                startBohoColor = resources.getColor(R.color.startBohoColor)
                endBohoColor = resources.getColor(R.color.endBohoColor)

                startBronzeColor = resources.getColor(R.color.startBronzeColor)
                endBronzeColor = resources.getColor(R.color.endBronzeColor)

                startSilverColor = resources.getColor(R.color.startSilverColor)
                endSilverColor = resources.getColor(R.color.endSilverColor)

                startGoldColor = resources.getColor(R.color.startGoldColor)
                endGoldColor = resources.getColor(R.color.endGoldColor)

                noneBohoBadge = R.drawable.ic_active_boho_member_badge
                noneBronzeBadge = R.drawable.ic_active_bronze_badge
                noneSilverBadge = R.drawable.ic_active_silver
                noneGoldBadge = R.drawable.ic_active_gold


                noneBohoTitle = R.drawable.ic_active_boho_title
                noneBronzeTitle = R.drawable.ic_active_bronze_title
                noneSilverTitle = R.drawable.ic_silver
                noneGoldTitle = R.drawable.ic_gold

            }
            // Returns every section to the neutral colour and none images, the same state the
            // fields start in.
            context?.getString(R.string.noneBadge) -> {

                startBohoColor = resources.getColor(R.color.noneBadgeColor)
                endBohoColor = resources.getColor(R.color.noneBadgeColor)

                startBronzeColor = resources.getColor(R.color.noneBadgeColor)
                endBronzeColor = resources.getColor(R.color.noneBadgeColor)

                startSilverColor = resources.getColor(R.color.noneBadgeColor)
                endSilverColor = resources.getColor(R.color.noneBadgeColor)

                startGoldColor = resources.getColor(R.color.noneBadgeColor)
                endGoldColor = resources.getColor(R.color.noneBadgeColor)

                noneBohoBadge = R.drawable.ic_none_boho_member
                noneBronzeBadge = R.drawable.ic_none_bronze
                noneSilverBadge = R.drawable.ic_none_silver
                noneGoldBadge = R.drawable.ic_none_gold


                noneBohoTitle = R.drawable.ic_none_boho_title_one
                noneBronzeTitle = R.drawable.ic_none_bronze_title_one
                noneSilverTitle = R.drawable.ic_none_silver_title_one
                noneGoldTitle = R.drawable.ic_none_gold_title_one

            }
        }
    }

    /**
     * Counts are stored as given, null included, and invalidate makes onDraw pick them up along
     * with any earlier stateColor change.
     */
    fun setTheUserCount(bohoCount: Int?,
                        bronzeCount: Int?,
                        silverCount: Int?,
                        goldCount: Int?) {
        bohoBadgeCount = bohoCount
        bronzeBadgeCount = bronzeCount
        silverBadgeCount = silverCount
        goldBadgeCount = goldCount

        invalidate()
    }



    /**
     * Converts density-independent pixels with the view's current display metrics: px = dp ×
     * density.
     */
    private fun dpToPx(dp: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Calls function only with a non-null bitmap that is not yet recycled; when a decode fails the
     * field is null and that image is simply not drawn.
     */
    private fun Bitmap?.runIfSafe(function: (Bitmap) -> Unit) {
        if (this != null && !isRecycled) {
            function.invoke(this)
        }
    }
}
