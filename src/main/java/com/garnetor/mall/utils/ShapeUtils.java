/*
 * Static helpers that style a View's background through the DevShapeUtils chained builder. Each
 * call starts from shape with an int argument, sets a fill with solid, gradient or gradientLinear,
 * and may add a border with line(width, color). Corners are rounded either all at once with radius
 * or one by one with tlRadius, trRadius, blRadius and brRadius, and into(view) ends the chain by
 * applying the shape to the view. Colors are given either as R.color resource ids or as hex
 * strings. The methods share no state, and each call builds a new shape; most fix every value,
 * while a few overloads take the radius or the colors from the caller.
 */
package com.garnetor.mall.utils;

import android.view.View;

import com.luliang.shapeutils.DevShapeUtils;
import com.garnetor.mall.R;

public class ShapeUtils {

    /**
     * Both gradient stops are hex strings rather than resource ids, so these two colors come from
     * this code and not from the color resources.
     */
    public static void shapeGradientFFDDE22Radiu10(View view) {
        DevShapeUtils.shape(0).gradient("#E5FDFF","#ffffff").radius(10).into(view);
    }

    public static void shapeBlackRadiu12Alpha20(View view){
        DevShapeUtils.shape(0).radius(12).solid(R.color.colorblack60).into(view);
    }

    /**
     * Rounds only the top-left and bottom-left corners, at 22, and leaves the right edge square.
     * shapeRightRadiu7fc2d0 rounds the other two corners with the same radius.
     */
    public static void shapeLeftRadiu9bcdd8(View view){
           DevShapeUtils.shape(0).tlRadius(22).blRadius(22).solid(R.color.color9bcdd8).into(view);
    }

    public static void shapeRightRadiu7fc2d0(View view){
        DevShapeUtils.shape(0).trRadius(22).brRadius(22).solid(R.color.color7fc2d0).into(view);
    }

    /**
     * background goes to solid, and borderSize and borderColor go to line. Elsewhere in this class
     * those same calls receive R.color ids and a width of 1.
     */
    public static void shapeFilletStroke(View view,float radiu,int background,int borderSize,int borderColor){
        DevShapeUtils.shape(0).radius(radiu).line(borderSize,borderColor).solid(background).into(view);
    }

    public static void shapeFillet(View view,float radiu,int color){
        DevShapeUtils.shape(0).radius(radiu).solid(color).into(view);
    }

    /**
     * With no radius argument, radius is never called, so the corners are whatever the builder
     * produces without it.
     */
    public static void shapeFilletStroke(View view,int background,int borderSize,int borderColor){
        DevShapeUtils.shape(0).line(borderSize,borderColor).solid(background).into(view);
    }

    /**
     * This is the plainest chain in the class: a fill and nothing else, with no border and no
     * radius call.
     */
    public static void shapeFillet(View view,int color){
        DevShapeUtils.shape(0).solid(color).into(view);
    }

    /**
     * This builds the same chain as shapeMainColor(view, 22): a colormain fill with every corner
     * rounded at 22.
     */
    public static void shapeRadiu227fc2d0(View view){
        DevShapeUtils.shape(0).radius(22).solid(R.color.colormain)
                .into(view);
    }

    /**
     * Its left corners at 20 match those of shapeStroke7fc2d0RightRadiu20, which rounds the right
     * side instead.
     */
    public static void shapeSolid7fc2d0LeftRadiu20(View view){
        DevShapeUtils.shape(0).tlRadius(20).blRadius(20)
                .solid(R.color.colormain).into(view);
    }

    /**
     * This is the right-corner counterpart of the method above, but it fills white and draws a
     * 1-wide colormain border instead of a colormain fill.
     */
    public static void shapeStroke7fc2d0RightRadiu20(View view){
        DevShapeUtils.shape(0).trRadius(20).brRadius(20).solid(R.color.white)
                .line(1,R.color.colormain).into(view);
    }

    public static void shapeRadiu22BFBFBF(View view){
        DevShapeUtils.shape(0).radius(22).solid(R.color.colorbfbfbf)
                .into(view);
    }

    public static void shapeStroke666666(View view,float radiu){
        DevShapeUtils.shape(0).radius(12).line(1,R.color.color66).solid(R.color.white)
                .into(view);
    }

    public static void shapeStroke7fc2d0(View view,float radiu){
        DevShapeUtils.shape(0).radius(12).line(1,R.color.color7fd0c2).solid(R.color.white)
                .into(view);
    }

    /**
     * This variant takes a float radius. shapeMainColor makes the same solid-plus-radius chain
     * from an int radius.
     */
    public static void shapeSolidMainRadiu(View view, float radiu) {
        DevShapeUtils.shape(0).solid(R.color.colormain).radius(radiu).into(view);
    }

    public static void shapeStokeD42129Radiu4(View view) {
        DevShapeUtils.shape(0).solid(R.color.white).line(1,R.color.d42129).radius(4)
                .into(view);
    }

    public static void shapeStoke333333Radiu4(View view) {
        DevShapeUtils.shape(0).solid(R.color.white).line(1,R.color.color333333).radius(4)
                .into(view);
    }

    public static void shapeSolidA37fd0Radiu4(View view) {
        DevShapeUtils.shape(0).solid(R.color.colora37fd0).radius(4).into(view);
    }

    //left 9bcdd8 radiu20
    public static void shape9bcdd8LeftRadiu20(View view) {
        DevShapeUtils.shape(0).solid(R.color.color9bcdd8).tlRadius(20)
                .blRadius(20).into(view);
    }

    /**
     * This is the mirror of shape9bcdd8LeftRadiu20, with the same radius of 20 on the two right
     * corners and colormain in place of color9bcdd8.
     */
    public static void shapeMainColorRightRadiu20(View view) {
        DevShapeUtils.shape(0).solid(R.color.colormain).trRadius(20).brRadius(20)
                .into(view);
    }

    public static void shapeBfbfbfRightRadiu20(View view) {
        DevShapeUtils.shape(0).solid(R.color.colorbfbfbf).trRadius(20)
                .brRadius(20).into(view);
    }

    /**
     * For example, shapeMainColor(view, 20) builds the same chain as shapeMainColorRadiu20, and
     * shapeMainColor(view, 10) builds the same one as shapeEb6b80.
     */
    public static void shapeMainColor(View view, int radiu) {
        DevShapeUtils.shape(0).solid(R.color.colormain).radius(radiu).into(view);
    }

    public static void shapeMainColorRadiu20(View view) {
        DevShapeUtils.shape(0).solid(R.color.colormain).radius(20).into(view);
    }

    public static void shapeBfbfbfRadiu20(View view) {
        DevShapeUtils.shape(0).solid(R.color.colorbfbfbf).radius(20).into(view);
    }

    /**
     * The transparent fill leaves only the 1-wide border drawn, so whatever lies behind the view
     * shows through inside it.
     */
    public static void shapeStrokeBlack33Radiu15(View view){
        DevShapeUtils.shape(0).solid(R.color.transparent).line(1,R.color.color333333).radius(15).into(view);
    }

    public static void shapeEb6b80(View view){
        DevShapeUtils.shape(0).solid(R.color.colormain).radius(10).into(view);
    }

    public static void shapeBlackAlpha27Radiu6(View view){
        // "#50000000" is an ARGB string with the alpha pair first, so it gives a see-through
        // black. The two methods below use the same string but round only some corners.
        DevShapeUtils.shape(0).solid("#50000000").radius(12).into(view);
    }

    /**
     * Only the two top corners are rounded, at 12, so the bottom edge stays square.
     */
    public static void shapeBlackAlpha27TopRadiu6(View view){
        DevShapeUtils.shape(0).solid("#50000000").tlRadius(12).trRadius(12).into(view);
    }

    public static void shapeBlackAlphaLeftRadiu6(View view){
        DevShapeUtils.shape(0).solid("#50000000").tlRadius(12).blRadius(12).into(view);
    }

    public static void shapeWhiteStrokeRadiu15(View view){
        DevShapeUtils.shape(0).solid(R.color.transparent).line(1,R.color.white).radius(15).into(view);
    }

    public static void shapeGradient7fc2d0(View view){
        // There is no radius call, so the corners keep the builder's default. The gradient
        // direction is passed as a string name.
        DevShapeUtils.shape(0)
                .gradient(R.color.colormain,R.color.color7fd0c2).orientation("LEFT_RIGHT").into(view);
    }

    public static void shapeGradient7fc2d0Radiu10(View view){
        // It uses the same two resource colors as shapeGradient7fc2d0, but runs top to bottom and
        // rounds every corner at 16.
        DevShapeUtils.shape(0)
                .gradient(R.color.colormain,R.color.color7fd0c2).orientation("TOP_BOTTOM").radius(16).into(view);
    }

    public static void shapeStrokeBlackRadiu15(View view){
        DevShapeUtils.shape(0).solid(R.color.white).line(1,R.color.color333333).radius(15).into(view);
    }

    public static void shapeStrokeWhiteSolidTransparentRadiu15(View view){
        DevShapeUtils.shape(0).solid(R.color.transparent).line(1,R.color.white).radius(10).into(view);
    }

    public static void shapeWhiteRadiu25Alpha40(View view){
        DevShapeUtils.shape(0).solid(R.color.color40ffffff).radius(25).into(view);
    }

    public static void shapeWhiteLeftRadiu10(View view){
        DevShapeUtils.shape(0).solid(R.color.white).tlRadius(10).blRadius(10).into(view);
    }

    public static void shapeWhiteBottomRadiu10(View view){
        DevShapeUtils.shape(0).solid(R.color.white).blRadius(10).brRadius(10).into(view);
    }

    public static void shapeFfc187(View view){
        DevShapeUtils.shape(0).solid(R.color.colorffc187).radius(20).into(view);
    }

    public static void shapeShadowF858acTopRadiu10(View view){
        // This gradient takes resource ids, unlike the hex-string gradients after it, and only the
        // top two corners are rounded.
        DevShapeUtils.shape(0).gradient(R.color.colorf8a85c,R.color.colorffc187)
                .tlRadius(10).trRadius(10).into(view);
    }

    public static void shapeShadowF80052Radiu20(View view){
        DevShapeUtils.shape(0).gradient("#F80052","#FF7A2A")
                .radius(20).into(view);
    }

    public static void shapeShadowF08E02Radiu20(View view){
        DevShapeUtils.shape(0).gradient("#F08E02","#EBB933")
                .radius(20).into(view);
    }

    public static void shapeWhiteCircle2(View view){
        // This is the only helper that passes 1 to shape; every other one passes 0.
        DevShapeUtils.shape(1).solid(R.color.white).radius(2).into(view);
    }

    public static void shapeD42129Radiu(View view, float radiu){
        DevShapeUtils.shape(0).solid(R.color.d42129).radius(radiu).into(view);
    }

    public static void shapeStrokeD42129Radiu(View view, float radiu){
        DevShapeUtils.shape(0).solid(R.color.white).line(1,R.color.d42129).radius(radiu).into(view);
    }

    public static void shapeShadowBtnWithMainColor(View view) {
        // The diagonal orientation name is passed as a string, in the same way as "LEFT_RIGHT" and
        // "TOP_BOTTOM" above.
        DevShapeUtils.shape(0).gradient("#F73D14", "#D42129")
                .orientation("TL_BR").radius(18).into(view);
    }

    public static void shapeShadowWithF9dcc1(View view) {
        // gradientLinear takes an array of hex stops. Here it gets three, with the same color at
        // both ends and a different one in the middle.
        DevShapeUtils.shape(0).gradientLinear(new String[]{"#f9dcc1","#fbebd5","#f9dcc1"}).into(view);
    }

    public static void shapeColorWhiteRadiu6(View view) {
        DevShapeUtils.shape(0).solid(R.color.white).radius(6).into(view);
    }

    public static void shapeColorWhiteRadiu10(View view) {
        DevShapeUtils.shape(0).solid(R.color.white).radius(10).into(view);
    }

    public static void shapeColorBlackAlphRadiu6(View view) {
        // This uses the same ARGB form as "#50000000" above, but with a smaller alpha pair, so the
        // black is lighter.
        DevShapeUtils.shape(0).solid("#40000000").radius(6).into(view);
    }

    public static void shapeColorRedRadiu2(View view) {
        // The d42129 fills differ only in radius: 2, 4, 10 and 14 here, while shapeD42129Radiu
        // takes any float.
        DevShapeUtils.shape(0).solid(R.color.d42129).radius(2).into(view);
    }

    public static void shapeColorRedRadiu4(View view) {
        DevShapeUtils.shape(0).solid(R.color.d42129).radius(4).into(view);
    }

    public static void shapeColorRedRadiu10(View view) {
        DevShapeUtils.shape(0).solid(R.color.d42129).radius(10).into(view);
    }

    public static void shapeColorRedRadiu14(View view) {
        DevShapeUtils.shape(0).solid(R.color.d42129).radius(14).into(view);
    }

    public static void shapeColor66Radiu14(View view) {
        DevShapeUtils.shape(0).solid(R.color.color66).radius(14).into(view);
    }

    public static void shapeColor66Radiu10(View view) {
        DevShapeUtils.shape(0).solid(R.color.color66).radius(10).into(view);
    }
}
