package de.talritor.ft.plotter;

/**
 * Interface-Klasse zur Ansteuerung eines Plotters.
 * 
 * 
 */
public interface PlotterInterface {

	/**
	 * Moves the writing tip of the plotter to a coordinate inside the previously using
	 * {@link #setScale(int, int, int, int)} specified boundaries.
	 * 
	 * @param toX x-coord
	 * @param toY y-coord
	 */
    void moveTo(int toX, int toY);
    
	/**
	 * A method that moves the writing tip of the plotter to the one in the "south west"-corner defined by
	 * the point of origin.
	 */
    void moveToOrigin();
    
	/**
	 * A method to draw a rectangle between the corners (xmin, ymin) and (xmax, ymax)
	 * (depending on the actual settings, see {@link #setScale(int, int, int, int)}).
	 * 
	 * @param xmin
	 * @param ymin
	 * @param xmax
	 * @param ymax
	 */
    void drawRectangle(int xmin, int ymin, int xmax, int ymax);
    /**
	 * Draws a circle or part of it with radiusX and radiusY around the mid point x,y starting at startAngle and going to
	 * endAngle.
	 * 
	 * @param x 	center's x coordinate
	 * @param y 	center's y coordinate
	 * @param radiusX 	Its radius on x-axis
	 * @param radiusY 	Its radius on y-axis
	 * @param startAngle degree to start with
	 * @param endAngle  degree to end with
	 */
    void drawCircle(double x, double y, int radiusX, int radiusY, int startAngle, int endAngle);
    
    /**
     * Draws the closed outline through the three points.
     */
    void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3);
    
    /**.
     * Draws a polygon into the coordinate system defined by {@link #setScale(int, int, int, int)}.
     * The polygon is automatically closed.
     * 
     * Example: draw a house:
     * <code>
     * PlotterInterface plotter = PlotterFactory.getInstance().getFTPlotter();
     * int w = 100, h = 100, pitch = 40;
     * int[] xCoords = { 0, w, w, w/2, 0 };
     * int[] yCoords = { 0, 0, h, h+pitch, h };
     * plotter.drawPolygon(xCoords, yCoords, 5, true);
     * </code>
     * @param xCoords
     * @param yCoords
     * @param numberOfPoints
     * @param penUpBeforeFirst
     */
    void drawPolygon(int[] xCoords, int[] yCoords, Integer numberOfPoints, boolean penUpBeforeFirst);
    /**
     * FTPlotter treats this as penUpBeforeFirst true; there a null numberOfPoints means all of
     * xCoords.
     */
    void drawPolygon(int[] xCoords, int[] yCoords, Integer numberOfPoints);
    
    
	/**.
	 * Defines the SW- and NE-edge of the next to be drawn plottable rectangle.
	 * 
	 * @param xmin
	 * @param xmax
	 * @param ymin
	 * @param ymax
	 * @see #drawRectangle(int, int, int, int)
	 */
    void setScale(int xmin, int xmax, int ymin, int ymax);

    /**
     * Drives the plotter head to its home position and resets the coordinates.
     */
    void initHome();
    
    
    /**
     * SoftPlotter draws in black when down and in white when up, so its lines are still painted.
     */
    void penDown();
    void penUp();
    
    /**
     * FTPlotter counts motor steps, not setScale coordinates; SoftPlotter always returns 0.
     */
    int getXPos();
    int getYPos();
    
    /**
     * The pen goes down at the first point and up after the second. With penUpBeforeFirst false,
     * FTPlotter reaches the first point with the current pen state.
     */
    void drawLine(int x1, int y1, int x2, int y2);
    void drawLine(int x1, int y1, int x2, int y2, boolean penUpBeforeFirst);

    /**
     * Forces the plotter to stop moving immediately.
     */
	void forceStop();
    
}
