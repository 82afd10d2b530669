/*
 * Plain holder for one barrage entry's view, text style, width, speed and position.
 */
package lannerix.widget;

public class BarrageItem {
    public MessageItemLayout messageItemLayout;
    public int textColor;
    public int textSize;
    public int textMeasuredWidth;
    public String text;
    public int moveSpeed;
    public int verticalPos;
}
