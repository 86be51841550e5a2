package de.talritor.ft.plotter;

import de.talritor.ft.FTObject;

import ftcomputing.robo.JavaFish;

/**
 * A class to drive the plotter via the JavaFish interface.
 * 
 *
 */
public class FTPlotter extends FTObject implements PlotterInterface {
	
    private static int motsLLL = 21;
    private static int motsLLR = 37;
    private static int motsLRL = 25;
    private static int motsLRR = 41;
    private static int motsRLL = 22;
    private static int motsRLR = 38;
    private static int motsRRL = 26;
    private static int motsRRR = 42;
    /**
     * Added to every motor value while the pen is down, so the steps keep the pen state.
     */
    private static int motsPEN = 64;
    
    /**
     * Pause after each motor value; a straight step sends four values, some diagonals five.
     */
    private static int sleep = 14;
    private int xPos;
    private int yPos;
    private int pen = 0;
    private int xMax = 680;
    private int yMax = 500;
    private int XHome = 0;
    private int YHome = 0;
    private int XScale = 1;
    private int YScale = 1;
    private boolean enabled = false;
    
    
    /**
     * Creates a plotter driven through the given interface handle.
     * 
     * @param handle
     * @param ft instance of the java interface
     */
	public FTPlotter(final int handle, final JavaFish ft) {
		super(handle, ft);
		// forceStop clears this and initHome sets it again; while false, pen changes are ignored
		// and the stepping loops stop.
		this.enabled = true;
	}

	
	/**
	 * Moves the writing tip of the plotter to a coordinate inside the previously using {@link #setScale(int, int, int, int)}
	 * specified boundaries.
	 */
	@Override
	public void moveTo(int toX, int toY) {
		// Target step is XHome + XScale * coordinate, minus the current position for a relative
		// move. Example: XHome 0, XScale 2, toX 10, xPos 5 gives 15 steps in +x.
		this.Strich(this.XHome + (this.XScale * toX) - this.xPos,
				this.YHome + (this.YScale * toY) - this.yPos);
	}
	
	/**
	 * A method that moves the writing tip of the plotter to the one in the "south west"-corner defined by the point of origin
	 * specified with {@link #setScale(int, int, int, int)}.
	 */
	@Override
	public void moveToOrigin() {
		this.moveTo(0, 0);
	}

	/**
	 * A method to draw a rectangle between the corners (xmin, ymin) and (xmax, ymax)
	 * (depending on the actual settings, see {@link #setScale(int, int, int, int)}).
	 * The first corner is reached with {@link #moveTo(int, int)} while keeping the current
	 * pen state, afterwards the pen is put down and the rectangle is drawn.
	 * 
	 * @param xmin
	 * @param ymin
	 * @param xmax
	 * @param ymax
	 */
	@Override
	public void drawRectangle(int xmin, int ymin, int xmax, int ymax) {
		this.moveTo(xmin, ymin);
		this.penDown();
		
		this.moveTo(xmin, ymax);
		this.moveTo(xmax, ymax);
		this.moveTo(xmax, ymin);
		this.moveTo(xmin, ymin);
		
		this.penUp();
	}
	
	/**.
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
	@Override
	public void drawCircle(double x, double y, int radiusX, int radiusY, int startAngle, int endAngle) {
		// Negative radii draw the same as positive ones.
		radiusX = Math.abs(radiusX);
		radiusY = Math.abs(radiusY);
		
		final double xa = x;
		final double ya = y;
		
		//calculate starting point and move there
		x = xa + radiusX * Math.cos(Math.atan(1) * startAngle / 45);
		y = ya + radiusY * Math.sin(Math.atan(1) * startAngle / 45);
		moveTo((int) x, (int) y);
		
		// step size in degrees, smaller for larger circles
		int ws = ((int) Math.signum(endAngle - startAngle)) * 800 / (radiusX * this.XScale + radiusY * this.YScale + 40);
		// Degrees per segment, shrinking as the scaled radii grow. Example: both radii 50 at scale
		// 1 give 800 / 140 = 5. Large radii or equal angles give 0, which the guard turns into 1
		// so the loop always advances.
		if (ws == 0) {
			ws = 1;
		}
		
		//calculate points on circle and draw line there
		for (int w = startAngle; w <= endAngle; w += ws) {
			// Math.atan(1) is pi/4, so atan(1) * w / 45 converts degrees to radians; w = 90 gives
			// pi/2.
			x = xa + radiusX * Math.cos(Math.atan(1) * w / 45);
			y = ya + radiusY * Math.sin(Math.atan(1) * w / 45);
			// The move to the start point keeps the current pen state; the pen goes down only for
			// the first segment.
			if (this.pen == 0) {
				this.penDown();
			}
			moveTo((int) x, (int) y);
		}
		//add last point
		x = xa + radiusX * Math.cos(Math.atan(1) * endAngle / 45);
		// The step rarely lands exactly on endAngle, so the end point is drawn explicitly.
		y = ya + radiusY * Math.sin(Math.atan(1) * endAngle / 45);
		
		moveTo((int) x, (int) y);
		
		this.penUp();
	}
	
	/**.
	 * Defines the SW- and NE-edge of the next to be drawn plottable rectangle.
	 * 
	 * @param xmin
	 * @param xmax
	 * @param ymin
	 * @param ymax
	 */
	@Override
	public void setScale(int xmin, int xmax, int ymin, int ymax) {
		// Throws only when both axes are inverted.
		if (xmax < xmin && ymax < ymin) {
			throw new RuntimeException("Unusable values for new axis.");
		}
		// Integer division of the plotter's steps by the range. Example: xmin 340, xmax 680 gives
		// scale 680 / 340 = 2 and XHome -680, so coordinate 340 maps to step 0 and 680 to step 680.
		// Equal min and max throw ArithmeticException.
		this.XScale = this.xMax / (xmax - xmin);
		this.YScale = this.yMax / (ymax - ymin);
		
		this.XHome = -xmin * this.XScale;
		this.YHome = -ymin * this.YScale;
	}	
	
	/**
	 * Method to drive the head to its initial (and safe) position. Should be called
	 * at least once before other calls try moving the head.
	 */
	@Override
	public void initHome() {
		this.enabled = true;
		// Both axes step down while inputs 7 and 8 both read 1. Each axis then steps on until its
		// input leaves 1 and back until it leaves 0, so both stop where their input changed. isRun
		// lets forceStop end any phase.
		do {
			this.XMinusSchritt();
			this.YMinusSchritt();
		} while (this.ft.jrGetInput(this.iHandle, 7) == 1 && this.ft.jrGetInput(this.iHandle, 8) == 1 && this.isRun());
		do {
			this.XMinusSchritt();
		} while (this.ft.jrGetInput(this.iHandle, 7) == 1 && this.isRun());
		do {
			this.XPlusSchritt();
			JavaFish.sleep(sleep);
		} while (this.ft.jrGetInput(this.iHandle, 7) == 0 && this.isRun());
		do {
			this.YMinusSchritt();
			JavaFish.sleep(sleep);
		} while (this.ft.jrGetInput(this.iHandle, 8) == 1 && this.isRun());
		do {
			this.YPlusSchritt();
			JavaFish.sleep(sleep);
		} while (this.ft.jrGetInput(this.iHandle, 8) == 0 && this.isRun());

		// Step counts from homing are discarded; XScale and YScale from an earlier setScale stay,
		// but its home offset does not.
		this.yPos = this.xPos = this.XHome = this.YHome = 0;

		this.ft.jrSetMotors(this.iHandle, 0);
	}
	
    /**
     * Moves toward the relative target one x, y or diagonal step at a time, choosing whichever
     * keeps the error d closest to the ideal line. Example: xr 3, yr 1 gives x step, diagonal, x
     * step. xPos and yPos change per step, so a line cut short by forceStop leaves them matching
     * the steps actually sent.
     */
    private void Strich(final int xr, final int yr) {// draws a line relative to the current position
        final int dx = Math.abs(xr);
        final int dy = Math.abs(yr);
        int nx = 0;
        int ny = 0;
        int d = 0;
        while ((nx != dx || ny != dy) && this.isRun()) {
            if (Math.abs(d + dy) < Math.abs((d + dy) - dx)) {
                if (xr > 0) {
                    this.XPlusSchritt();
                } else {
                    this.XMinusSchritt();
                }
                nx++;
                d += dy;
            } else if (Math.abs(d - dx) < Math.abs((d + dy) - dx)) {
                if (yr > 0) {
                    this.YPlusSchritt();
                } else {
                    this.YMinusSchritt();
                }
                ny++;
                d -= dx;
            } else {
                if (xr > 0) {
                    if (yr > 0) {
                        this.XpYpDiagonale();
                    } else {
                        this.XpYmDiagonale();
                    }
                } else {
                    if (yr > 0) {
                        this.XmYpDiagonale();
                    } else {
                        this.XmYmDiagonale();
                    }
                }
                nx++;
                ny++;
                d = (d + dy) - dx;
            }
        }
    }    
    
    /**
     * Sends the first three values of XPlusSchritt in reverse order; every step ends on motsRRR.
     */
    public void XMinusSchritt() {
        this.xPos--;
        this.ft.jrSetMotors(this.iHandle, motsRLR + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsLLR + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsLRR + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsRRR + this.pen);
        JavaFish.sleep(sleep);
    }    

    public void XPlusSchritt() {
        this.xPos++;
        this.ft.jrSetMotors(this.iHandle, motsLRR + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsLLR + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsRLR + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsRRR + this.pen);
        JavaFish.sleep(sleep);
    }    

    public void YPlusSchritt() {
        this.yPos++;
        this.ft.jrSetMotors(this.iHandle, motsLRR + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsLRL + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsRRL + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsRRR + this.pen);
        JavaFish.sleep(sleep);
    }    

    public void YMinusSchritt() {
        this.yPos--;
        this.ft.jrSetMotors(this.iHandle, motsRRL + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsLRL + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsLRR + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsRRR + this.pen);
        JavaFish.sleep(sleep);
    }    

    private void XpYmDiagonale() {
        this.xPos++;
        this.yPos--;
        this.ft.jrSetMotors(this.iHandle, motsRRL + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsLRL + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsLLR + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsRLR + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsRRR + this.pen);
        JavaFish.sleep(sleep);
    }    

    private void XpYpDiagonale() {
        this.xPos++;
        this.yPos++;
        this.ft.jrSetMotors(this.iHandle, motsLRR + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsLLL + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsRLL + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsRRR + this.pen);
        JavaFish.sleep(sleep);
    }    

    private void XmYpDiagonale() {
        this.xPos--;
        this.yPos++;
        this.ft.jrSetMotors(this.iHandle, motsRLR + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsLLR + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsLRL + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsRRL + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsRRR + this.pen);
        JavaFish.sleep(sleep);
    }    

    private void XmYmDiagonale() {
        this.xPos--;
        this.yPos--;
        this.ft.jrSetMotors(this.iHandle, motsRLL + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsLLL + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsLRR + this.pen);
        JavaFish.sleep(sleep);
        this.ft.jrSetMotors(this.iHandle, motsRRR + this.pen);
        JavaFish.sleep(sleep);
    }

	@Override
	public void penDown() {
		// Sends the pen value alone and waits for it; ignored once disabled.
		if (this.enabled) {
			this.pen = motsPEN;
	        this.ft.jrSetMotors(this.iHandle, this.pen);
	        JavaFish.sleep(250);
		}
	}

	@Override
	public void penUp() {
		if (this.enabled) {
			// Nothing is sent; the values of the next step simply leave out the pen offset.
			this.pen = 0;
			JavaFish.sleep(100);
		}
	}

	@Override
	public void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		this.moveTo(x1, y1);
		this.penDown();

		this.moveTo(x2, y2);
		this.moveTo(x3, y3);
		this.moveTo(x1, y1);
		
		this.penUp();
	}

	@Override
	public void drawPolygon(int[] xCoords, int[] yCoords, Integer numberOfPoints) {
		this.drawPolygon(xCoords, yCoords, numberOfPoints, true);
	}
	@Override
	public void drawPolygon(int[] xCoords, int[] yCoords, Integer numberOfPoints, boolean penUpBeforeFirst) {
		if (xCoords == null || yCoords == null) {
			throw new IllegalArgumentException("Need to specify coordinates.");
		}
		if (penUpBeforeFirst) {
			this.penUp();
		}
		// With no points the closing move still goes to coordinate (0, 0).
		int x0 = 0, y0 = 0;
		if (numberOfPoints == null) {
			numberOfPoints = xCoords.length;
		}
		
		// numberOfPoints must not exceed the length of either array, or indexing throws.
		for (int i = 0; i < numberOfPoints; i++) {
			int x = xCoords[i], y = yCoords[i];
			if (i == 0) {
				x0 = x;
				y0 = y;
				this.moveTo(x, y);
				this.penDown();
			} else {
				this.moveTo(x, y);
			}
		}
		this.moveTo(x0, y0);
		this.penUp();
	}

	@Override
	public int getXPos() {
		return this.xPos;
	}

	@Override
	public int getYPos() {
		return this.yPos;
	}
	
	@Override
	public void drawLine(int x1, int y1, int x2, int y2) {
		this.drawLine(x1, y1, x2, y2, true);
	}
	
	@Override
	public void drawLine(int x1, int y1, int x2, int y2, boolean penUpBeforeFirst) {
		if (penUpBeforeFirst) {
			this.penUp();
		}
		this.moveTo(x1, y1);
		this.penDown();
		this.moveTo(x2, y2);
		this.penUp();
	}
	
	@Override
	public void forceStop() {
		// penUp must run before enabled is cleared, since it is ignored afterwards.
		this.penUp();
		this.enabled = false;
		this.ft.jrSetMotors(this.iHandle, 0);
	}

	public boolean isRun() {
		return this.enabled;
	}

}
