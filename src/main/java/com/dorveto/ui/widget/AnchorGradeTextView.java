/*
 * Shows an anchor grade as a badge. setViewMode maps the level strings "1" to "17" to one
 * applyGrade method each, and each method sets a background image, the grade's string resource and
 * a text color. Every apply method first restores the text size and gravity captured at
 * construction, so a badge reused for another grade loses grade 5's 9 sp size and grade 12's right
 * gravity. Grades share backgrounds in bands: 1 to 3, 4 to 6, 7 to 10 and 11 to 17.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dorveto.R;

/**
 * 描述： 主播等级文本控件
 */
public class AnchorGradeTextView extends TextView {

    /**
     * Used for the string and color lookups in every apply method; each constructor sets it
     * through setContext.
     */
    private Context context;

    /**
     * Text size in px and gravity the view had after construction, restored by each grade.
     */
    private float defaultTextSize;
    private int defaultGravity;

    public AnchorGradeTextView(Context context) {
        super(context);
        setContext(context);
    }

    public AnchorGradeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public AnchorGradeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    /**
     * Runs after super, so getTextSize and getGravity already reflect XML attributes and styles.
     * These become the values restoreDefaults returns to.
     */
    private void setContext(Context context) {
        this.context = context;
        this.defaultTextSize = getTextSize();
        this.defaultGravity = getGravity();
    }

    private void restoreDefaults() {
        // getTextSize gives pixels, so the size must be set back with COMPLEX_UNIT_PX. The plain
        // setTextSize(float) would read it as sp and scale it a second time.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        this.setGravity(defaultGravity);
    }

    public void setViewMode(String level) {

        // A null or empty level leaves the view unchanged, as does any string outside "1" to "17",
        // such as "0", "01" or "1 ". The switch matches by exact string equality.
        if(!TextUtils.isEmpty(level)){

            switch (level){
                case "1" :
                    applyGrade01();
                    break;
                case "2" :
                    applyGrade02();
                    break;
                case "3" :
                    applyGrade03();
                    break;
                case "4" :
                    applyGrade04();
                    break;
                case "5" :
                    applyGrade05();
                    break;
                case "6" :
                    applyGrade06();
                    break;
                case "7" :
                    applyGrade07();
                    break;
                case "8" :
                    applyGrade08();
                    break;
                case "9" :
                    applyGrade09();
                    break;
                case "10" :
                    applyGrade10();
                    break;
                case "11" :
                    applyGrade11();
                    break;
                case "12" :
                    applyGrade12();
                    break;
                case "13" :
                    applyGrade13();
                    break;
                case "14" :
                    applyGrade14();
                    break;
                case "15" :
                    applyGrade15();
                    break;
                case "16" :
                    applyGrade16();
                    break;
                case "17" :
                    applyGrade17();
                    break;
            }
        }
    }

    /**
     * Grade 1 uses the anchor_grade_02 background and anchor_grade_textcolor_01, the same as
     * grades 2 and 3; only its text string differs. The apply methods are public, so callers can
     * also set a grade directly without going through setViewMode.
     */
    public void applyGrade01() {
        this.setBackgroundResource(R.mipmap.anchor_grade_02);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_01));
        this.setTextColor(ContextCompat.getColor(context, R.color.anchor_grade_textcolor_01));
    }

    /**
     * Differs from grades 1 and 3 only in its text string.
     */
    public void applyGrade02() {
        this.setBackgroundResource(R.mipmap.anchor_grade_02);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_02));
        this.setTextColor(ContextCompat.getColor(context, R.color.anchor_grade_textcolor_01));
    }

    /**
     * Last grade with anchor_grade_textcolor_01; from grade 4 on, the text is white.
     */
    public void applyGrade03() {
        this.setBackgroundResource(R.mipmap.anchor_grade_02);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_03));
        this.setTextColor(ContextCompat.getColor(context, R.color.anchor_grade_textcolor_01));
    }

    /**
     * Grades 4 to 6 share the anchor_grade_03 background and white text.
     */
    public void applyGrade04() {
        this.setBackgroundResource(R.mipmap.anchor_grade_03);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_04));
        this.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    public void applyGrade05() {
        this.setBackgroundResource(R.mipmap.anchor_grade_03);
        // restoreDefaults must run before the 9 sp size below, or it would undo that size.
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_05));
        // Only grade 5 sets a text size. setTextSize(float) uses sp, so this is 9 sp. The other
        // apply methods restore the original size.
        this.setTextSize(9f);
        this.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Same background and color as grade 5, but it keeps the restored default text size.
     */
    public void applyGrade06() {
        this.setBackgroundResource(R.mipmap.anchor_grade_03);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_06));
        this.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Grades 7 to 10 share the anchor_grade_01 background and white text.
     */
    public void applyGrade07() {
        this.setBackgroundResource(R.mipmap.anchor_grade_01);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_07));
        this.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    public void applyGrade08() {
        this.setBackgroundResource(R.mipmap.anchor_grade_01);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_08));
        this.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    public void applyGrade09() {
        this.setBackgroundResource(R.mipmap.anchor_grade_01);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_09));
        this.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Last grade on the anchor_grade_01 background.
     */
    public void applyGrade10() {
        this.setBackgroundResource(R.mipmap.anchor_grade_01);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_10));
        this.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Grades 11 to 17 share the anchor_grade_04 background and white text.
     */
    public void applyGrade11() {
        this.setBackgroundResource(R.mipmap.anchor_grade_04);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_11));
        this.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    public void applyGrade12() {
        this.setBackgroundResource(R.mipmap.anchor_grade_04);
        // Defaults are restored first, so the right gravity set below is the one that stays.
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_12));
        // Only grade 12 sets gravity; the other apply methods restore the original gravity.
        this.setGravity(Gravity.RIGHT);
        this.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * From here to grade 17, the methods differ only in their text string.
     */
    public void applyGrade13() {
        this.setBackgroundResource(R.mipmap.anchor_grade_04);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_13));
        this.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    public void applyGrade14() {
        this.setBackgroundResource(R.mipmap.anchor_grade_04);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_14));
        this.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    public void applyGrade15() {
        this.setBackgroundResource(R.mipmap.anchor_grade_04);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_15));
        this.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    public void applyGrade16() {
        this.setBackgroundResource(R.mipmap.anchor_grade_04);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_16));
        this.setTextColor(ContextCompat.getColor(context, R.color.white));
    }
    /**
     * Highest level setViewMode maps; higher level strings are ignored.
     */
    public void applyGrade17() {
        this.setBackgroundResource(R.mipmap.anchor_grade_04);
        restoreDefaults();
        this.setText(context.getResources().getString(R.string.anchor_grade_text_17));
        this.setTextColor(ContextCompat.getColor(context, R.color.white));
    }
}
