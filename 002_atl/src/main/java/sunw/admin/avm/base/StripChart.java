package sunw.admin.avm.base;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
* A stripchart is a simple bar chart that supports horizontal as well
* as vertical orientation.<p>
*/
public class StripChart extends Canvas {
  private static final String VERSION_ID =
    "@(#)StripChart.java 1.8 96/10/02 SMI";

  private int  min;
  private int  max;
  private int  sampleCount;
  private int  leftMargin;
  private int  topMargin;
  private int  ascent;
  private Orientation orientation;
  private ld direction;
  private Progression progression;
  private int  labelWidth;
  private String label;
  private Color lineColor       = Color.black;
  private Color chartBackground = Color.white;
  private Font  labelFont       = Context.ٹ("labelFont");
  private int[] samples;
  private Image buffer;

  /**
  * Constructs a new stripchart with no label, min and max
  * sample values of <code>0</code> and <code>100</code>
  * respectively and vertical orientation.
  */
  public StripChart() {
    this(Orientation.VERTICAL, 0, 100, 50, null);
  }

  /**
  * Constructs a new stripchart with specified orientation, min
  * and max sample values of <code>0</code> and <code>100</code>
  * respectively and no label.
  */
  public StripChart(Orientation orientation) {
    this(orientation, 0, 100, 50, null);
  }

  /**
  * Constructs a new stripchart with specified orientation,
  * min and max sample values, count of samples and label.
  */
  public StripChart(Orientation orientation,
		    int         min,
		    int         max,
		    int         sampleCount,
		    String      label) {
    this.min         = min;
    this.max         = max;
    this.sampleCount = sampleCount;
    this.label       = label;
    // One slot per sample. Index 0 holds the oldest sample and the last index the newest.
    samples = new int[sampleCount];
    FontMetrics fm = getToolkit().getFontMetrics(labelFont);
    ascent = fm.getAscent();
    // Adds a 5 pixel gap after the label; with no label, no width is reserved.
    labelWidth = label != null ? fm.stringWidth(label) + 5 : 0;
    leftMargin = 0;
    // With a label, the plot starts below it: the font ascent plus 2 pixels.
    topMargin = label != null ? ascent + 2 : 0;

    int width = 0;
    int height = 0;
    if (orientation == Orientation.HORIZONTAL) {
      this.orientation = orientation;
      direction  = ld._̿;
      progression = Progression.Ƒ;
      // Preferred size in pixels. Horizontal: width follows max, and each sample takes a 2 pixel
      // row (line plus gap).
      width  = leftMargin + max;
      height = fm.getHeight() + sampleCount * 2 + 4;
    }
    else if (orientation == Orientation.VERTICAL) {
      this.orientation = orientation;
      direction  = ld._̽;
      progression = Progression.Ɣ;
      // Vertical with defaults (50 samples, max 100, no label): width max(0, 103) = 103, height 0
      // + 100 = 100.
      width  = Math.max(labelWidth, sampleCount * 2 + 3);
      height = topMargin + max;
    }
    resize(width, height);
  }

  /**
  * Adds a new sample at the tail of the sample array and
  * repaints the stripchart.
  */
  public void addSample(int sample) {
    // Shifts every sample one slot left, dropping the oldest. For example [1,2,3] plus 4 gives
    // [2,3,4].
    for (int i = 0; i < sampleCount - 1; i++)
      samples[i] = samples[i+1];
    samples[sampleCount-1] = sample;
    repaint();
  }

  /**
  * Returns the color of stripchart lines.
  */
  public Color getLineColor() {
    return lineColor;
  }

  /**
  * Returns the stripchart background color.
  */
  public Color getChartBackground() {
    return chartBackground;
  }

  /**
  * Returns the direction of stripchart lines.
  * <ul>
  * <li> <code> _̿ </code>
  *      - right-to-left (positive direction lines
  *        will extend to the left)
  * <li> <code> _̀ </code>
  *      - left-to-right (positive direction lines
  *        will extend to the right)
  * <li> <code> _̽ </code>
  *      - bottom-to-top (positive direction lines
  *        will extend upwards)
  * <li> <code> _̾ </code>
  *      - top-to-bottom (positive direction lines
  *        will extend downwards)
  * </ul>
  */
  public ld getDirection() {
    return direction;
  }

  /**
  * Returns the direction the rows and columns of lines
  * progress, based on the chosen orientation.
  * <ul>
  * <li> <code> Ƒ </code>
  *      - horizontal rows are progressed top-to-bottom
  * <li> <code> ƒ </code>
  *      - horizontal rows are progressed bottom-to-top
  * <li> <code> Ɠ    </code> - vertical columns are progressed left-to-right
  * <li> <code> Ɣ   </code> - vertical columns are progressed right-to-left
  * </ul>
  */
  public Progression getProgression() {
    return progression;
  }

  /**
  * Returns the chosen stripchart orientation
  */
  public Orientation getOrientation() {
    return orientation;
  }

  /**
  * Sets the stripchart line color
  */
  public synchronized void setLineColor(Color c) {
    lineColor = c;
  }

  /**
  * Sets the stripchart background color
  */
  public synchronized void setChartBackground(Color c) {
    chartBackground = c;
  }

  /**
  * Sets the direction of stripchart lines.
  * @param       d   stripchart line direction:
  * <ul>
  * <li> <code> _̿ </code>
  *      - right-to-left (positive direction lines
  *        will extend to the left)
  * <li> <code> _̀ </code>
  *      - left-to-right (positive direction lines
  *        will extend to the right)
  * <li> <code> _̽ </code>
  *      - bottom-to-top (positive direction lines
  *        will extend upwards)
  * <li> <code> _̾ </code>
  *      - top-to-bottom (positive direction  lines
  *                       will extend downwards)
  * </ul>
  * @exception   IllegalArgumentException - the direction is not valid
  *              for orientation
  */
  public synchronized void setDirection(ld d) {
    // The direction must fit the current orientation. On failure the exception is thrown before
    // repaint.
    if (((d == ld._̿) || (d == ld._̀))
	&& (orientation == Orientation.HORIZONTAL)
	|| ((d == ld._̽) || (d == ld._̾))
	&& (orientation == Orientation.VERTICAL))
      direction = d;
    else
      throw new IllegalArgumentException("Illegal chart direction");
    repaint();
  }

  /**
  * Sets the direction the rows and columns of lines progress,
  * based on the chosen orientation.
  * @param       p   line direction:
  * <ul>
  * <li> <code> Ƒ </code>
  *      - horizontal rows are progressed top-to-bottom
  * <li> <code> ƒ </code>
  *      - horizontal rows are progressed bottom-to-top
  * <li> <code> Ɠ </code>
  *      - vertical columns are progressed left-to-right
  * <li> <code> Ɣ </code>
  *      - vertical columns are progressed right-to-left
  * </ul>
  * @exception   IllegalArgumentException - progression is not valid
  *              for orientation
  */
  public synchronized void setProgression(Progression p) {
    if (((p == Progression.Ƒ) || (p == Progression.ƒ))
	&& (orientation == Orientation.HORIZONTAL)
	|| ((p == Progression.Ɠ) || (p == Progression.Ɣ))
	&& (orientation == Orientation.VERTICAL))
      progression = p;
    else
      throw new IllegalArgumentException("Illegal chart progression");
    repaint();
  }

  /**
  * Sets the stripchart orientation
  * @param       o  HORIZONTAL or VERTICAL
  * @exception   IllegalArgumentException - orientation is not valid
  */
  public synchronized void setOrientation(Orientation o) {
    if ((orientation == Orientation.HORIZONTAL)
	&& ((direction == ld._̿) || (direction == ld._̀))
	|| (orientation == Orientation.VERTICAL)
	&& ((direction == ld._̽) || (direction == ld._̾))) {
      orientation = o;
      repaint();
    }
    else
      throw new IllegalArgumentException("Illegal chart orientation");
  }

  /**
  * Replaces the sample array with new samples values and repaints the
  * chart.
  * @param values the new values; all <code>values.length</code>
  *               entries are used.
  */
  public void addSamples(int[] values) {
    addSamples(values, values.length);
  }

  /**
  * Replaces the sample array with the specified array of values.
  * @param values        the new values
  * @param valueCount    number of valid entries in values.
  */
  public void addSamples(int[] values, int valueCount) {
    // Only the tail is written. With 5 samples and valueCount 3, values[0..2] go to slots 2..4 and
    // slots 0..1 keep their old values. With valueCount 8, only values[0..4] are used.
    int count = Math.min(sampleCount, valueCount);
    int src = 0;
    for (int i = Math.max(0, sampleCount - count); i < sampleCount;
	 i++)
      samples[i] = values[src++];
    repaint();
  }

  /**
  * Sets the new sample count.
  * If the new sample count is smaller than the existing one, then
  * samples from the left will be removed; if it is larger, new entries
  * will be added at the beginning of the array (default intialization
  * value is 0).
  */
  public void setSampleCount(int newCount) {
    if (newCount == sampleCount)
      return;
    sampleCount = newCount;
    int[] newSamples = new int[newCount];
    int copyCount = Math.min(samples.length, newCount);
    int src = 0;
    int dst = 0;
    // The newest samples are kept at the right. From 4 to 6: copied to slots 2..5, slots 0..1 are
    // 0. From 6 to 4: the copy starts at slot 2, dropping the two oldest.
    if (newCount > samples.length)
      dst = newCount - samples.length;
    else
      src = samples.length - newCount;
    // No repaint here; reshape and the next paint use the new count.
    System.arraycopy(samples, src, newSamples, dst, copyCount);
    samples = newSamples;
  }

  /**
  * Paints the stripchart
  */
  public void paint(Graphics g) {
    Dimension size = size();
    // The off-screen image is reused until reshape clears it, so it always matches the current
    // size.
    if (buffer == null)
      buffer = createImage(size.width, size.height);
    Graphics _new = buffer.getGraphics();
    _new.setColor(getBackground());
    _new.fillRect(0, 0, size.width, size.height);
    int  plotLength = getPlotLength();
    drawBackground(_new, size, plotLength);
    drawLabel(_new, size);
    drawSamples(_new, size, plotLength);
    // The whole frame is drawn off-screen first and copied in one call, so partial drawing is
    // never shown.
    g.drawImage(buffer, 0, 0, this);
  }

  /**
  * Updates the stripchart
  */
  public void update(Graphics g) {
    // Skips AWT's default update, which clears the component first; paint covers every pixel
    // anyway.
    paint(g);
  }

  /**
  * Reshaps the stripchart
  */
  public void reshape(int x, int y, int width, int height) {
    super.reshape(x, y, width, height);
    // The old buffer has the old size; paint creates a new one.
    buffer = null;
    // The sample count follows the size: vertical width 103 gives (103 - 3) / 2 = 50 samples,
    // matching the constructor's sampleCount * 2 + 3. Horizontal height 107 with no label gives
    // 52.
    if (orientation == Orientation.HORIZONTAL)
      setSampleCount((height - topMargin - 3) / 2);
    else if (orientation == Orientation.VERTICAL)
      setSampleCount((width - 3) / 2);
  }

  /**
  * Returns the version string for this component.
  */
  public String getVersion() {
    return VERSION_ID;
  }

  /**
  * Returns this canvass representation as a string.
  */
  protected String paramString() {
    String s = "";
    if (orientation == Orientation.VERTICAL)
      s = ",orient=vert";
    else if (orientation == Orientation.HORIZONTAL)
      s = ",orient=horz";

    return super.paramString() + s + ",min="
      + min + ",max=" + max;
  }

  private int getPlotLength() {
    Dimension size = size();
    int plotLength = 0;
    if (orientation == Orientation.HORIZONTAL)
      plotLength = size.width - leftMargin - 2;
    else
      plotLength = size.height - topMargin - 2;
    return plotLength;
  }

  private void drawBackground(Graphics g, Dimension size, int plotLength) {
    int width = 0;
    int height = 0;
    if (orientation == Orientation.HORIZONTAL) {
      width  = plotLength + 1;
      height = size.height - topMargin - 1;
    }
    else {
      width  = size.width - 1;
      height = plotLength + 1;
    }
    g.setColor(chartBackground);
    // Fills inside the 1 pixel border drawn next, so the border is not painted over.
    g.fillRect(leftMargin + 1, topMargin + 1, width - 1, height - 1);
    g.setColor(getForeground());
    g.drawRect(leftMargin, topMargin, width, height);
  }

  private void drawLabel(Graphics g, Dimension size) {
    if (label != null) {
      g.setFont(labelFont);
      g.setColor(getForeground());
      // Centered horizontally with its baseline at the ascent, so the text fits in the top margin.
      g.drawString(String.valueOf(label), (size.width - labelWidth) / 2,
		   ascent);
    }
  }

  private void drawSamples(Graphics g, Dimension size, int plotLength) {
    g.setColor(lineColor);
    for (int i = 0; i < sampleCount; i++) {
      // Scaled by max. With plotLength 98, max 100 and a sample of 50, the line is 49 pixels.
      int length = (int)(plotLength * ((float)samples[i] / max));
      int y1 = 0, y2 = 0, x1 = 0, x2 = 0;
      if (orientation == Orientation.HORIZONTAL) {
	if (progression == Progression.ƒ) {
	  // Sample 0 is at topMargin + 2, and each later sample is 2 pixels lower.
	  y1 = y2 = topMargin + 2 + i * 2;
	}
	else { // progression == TOP_TO_BOTTOM
	  // Sample 0 is at topMargin + 2 * sampleCount, and the last sample is at topMargin + 2.
	  y1 = y2 = topMargin + sampleCount * 2 - i * 2;
	}
	if (direction == ld._̿) {
	  x1 = leftMargin + plotLength;
	  x2 = x1 - length;
	} else { // direction == LEFT_TO_RIGHT
	  x1 = leftMargin + 1;
	  x2 = x1 + length;
	}
      } else { // orientation == VERTICAL
	if (progression == Progression.Ɠ) {
	  // Sample 0 is at width - 3, and each later sample is 2 pixels further left.
	  x1 = x2 = size.width - 3 - i * 2;
	}
	else { // progression == RIGHT_TO_LEFT
	  // With width 103 and 50 samples, x = 2 + 2i: sample 0 at 2 and sample 49 at 100 (width - 3).
	  x1 = x2 = size.width - sampleCount * 2 - 1 + i * 2;
	}
	if (direction == ld._̾) {
	  y1 = topMargin + 1;
	  y2 = y1 + length;
	} else { // direction == BOTTOM_TO_TOP
	  y1 = topMargin + plotLength;
	  y2 = y1 - length;
	}
      }
      // Zero or negative samples draw nothing.
      if (length > 0) {
        g.drawLine(x1, y1, x2, y2);
      }
    }
  }
}
