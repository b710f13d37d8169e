/*
 * Static helpers for digit filtering, random draws, loose float comparison and 2D point geometry.
 * Point is a plain mutable x/y pair that the geometry methods read directly and return new
 * instances of. Each method is independent and keeps no state between calls.
 */
package com.syvavel.ttzlzq.utils;

public class MathUtils {

    /**
     * 去掉所有非数字字符保留小数点和减号
     */
    public static String convertToNum(String str) {
        // A blank string returns "0". Otherwise only digits, dots and minus signs are kept, in
        // order: " -1,234.5kg" gives "-1234.5", and "abc" gives "".
        str = str.trim();
        String strStart = "";
        if (str != null && !"".equals(str)) {
            for (int i = 0; i < str.length(); i++) {
                if ((str.charAt(i) >= 48 && str.charAt(i) <= 57) || str.charAt(i) == '.' || str.charAt(i) == '-') {
                    strStart += str.charAt(i);
                }
            }
        } else {
            return "0";
        }
        return strStart;
    }

    public static int randRange(int min,int max){
        // Math.random is in [0, 1) and the cast truncates, so for 0 <= min < max the result lies
        // in [min, max); min 3 and max 6 gives 3, 4 or 5.
        return (int) (min+Math.random()*(max-min));
    }

    /**
     * 概率统一放大100倍计算
     */
    public static boolean doProperty(int prop){
        // prop is a percentage: 30 is true about 30% of the time, 0 or less is never true, and 100
        // or more is always true.
        double propRand = Math.random() * 100;
        if(propRand < prop){
            return true;
        }
        return false;
    }

    public static boolean isNumeric(String str){
        // The string is scanned from the last character back, and the method is true only if every
        // character is a digit, so an empty string returns true.
        int i = str.length();
        do{
            if(--i < 0)
                return true;
        }while(Character.isDigit(str.charAt(i)));
        return false;
    }

    public static boolean isFloatEquals(float f1, float f2) {
        float diff = f1 - f2;
        if (isFloatZero(diff)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 宽松的浮点型比较
     *
     * @return true代表等于0
     */
    public static boolean isFloatZero(float f1) {
        // The tolerance is an absolute 0.00001, so isFloatEquals(1.0f, 1.000001f) is true.
        if (Math.abs(f1) < 0.00001f) {
            return true;
        }
        return false;
    }

    /**
     * x and y have package access; the geometry methods below read and write them directly.
     */
    public static class Point {
        float x = (float) 0.0;
        float y = (float) 0.0;

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public Point(){}
        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return "Point{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }
    }

    /**
     * 直线和圆 上的交点
     * 直线由两点确定 p1 p2
     * @param p2 靠近圆心的点
     * @param radius 圆半径
     * @param p1  目标点
     * @param isNear 与 p1 更近的一点
     */
    public static Point lineCrossoverPoint(Point p2,Point p1,float offsetX,float radius,boolean isNear){
        Point ret1 = new Point();
        Point ret2 = new Point();
        float x1 = p1.x;
        float y1 = p1.y;
        float x2 = p2.x;
        float y2 = p2.y;

        float offsetX2 = offsetX*(x1-x2);

        // k is the slope through p2 and p1, and k2 is its negative reciprocal, so the line y =
        // k2*x + b2 is perpendicular to p1p2.
        float k = (y2-y1)/(x2-x1);
        float k2 = -1/k;

        // b2 makes that line pass through (offsetX2, offsetX2); for example, offsetX 0.5 with x1 -
        // x2 = 4 gives offsetX2 = 2.
        float b2 = offsetX2 - k2*offsetX2;
        double a = -2.0f*k2*b2;
        float b = 4.0f*k2*k2;
        float c = 4.0f*radius*(1.0f+k2*k2);

        // The two candidate y values are (a ± sqrtDelta) / denominator, and each is mapped back to
        // x on the same line.
        double sqrtDelta = Math.sqrt(b+c);
        double numerator = a+sqrtDelta;
        double denominator = 2.0f*k2*k2+1.0f;

        float yt = (float) (numerator/denominator);
        float xt = (yt - b2)/k2;

        float yt2 = (float) ((a-sqrtDelta)/denominator);
        float xt2 = (yt2 - b2)/k2;

        // The root whose y is at least offsetX2 becomes ret1, which is returned when isNear is
        // true; the other root is returned otherwise.
        if(yt>=offsetX2){
            ret1.x = xt;
            ret1.y = yt;
            ret2.x = xt2;
            ret2.y = yt2;

        }else{
            ret1.x = xt2;
            ret1.y = yt2;
            ret2.x = xt;
            ret2.y = yt;
        }

        if(isNear){
            return ret1;
        }
        return ret2;
    }

    /**
     * 点绕中心点旋转后的坐标
     */
    public static Point rotatePoint(Point pos,Point degreeCenter,float degree){
        // This applies the standard rotation by degree in degrees around degreeCenter; (1, 0)
        // about (0, 0) by 90 gives about (0, 1).
        float sin = (float) Math.sin(Math.toRadians(degree));
        float cos = (float) Math.cos(Math.toRadians(degree));


        float offsetX = pos.x - degreeCenter.x;
        float offsetY = pos.y - degreeCenter.y;

        float x = offsetX * cos - offsetY * sin + degreeCenter.x;
        float y = offsetX * sin + offsetY * cos + degreeCenter.y;
        return new Point(x,y);
    }

}
