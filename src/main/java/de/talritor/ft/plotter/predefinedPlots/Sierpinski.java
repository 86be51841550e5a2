/*
 * Draws a Sierpinski triangle: the outer triangle first, then recursively the triangle joining the
 * side midpoints, and the same again inside each of the three corner sub-triangles. The plotter is
 * homed before and after, and the corner and depth fields, read through protected getters, fix the
 * shape.
 */
package de.talritor.ft.plotter.predefinedPlots;

import de.talritor.ft.plotter.PlotterInterface;

/**
 * First producing fixpoint image is the well known Sierpinski-Triangle, that can be produced with just one recursive function, because it has a very small number of parameters. 
 */
public class Sierpinski extends Plottable implements PredefinedPlot {

    public Sierpinski() {
		super();
	}

	public Sierpinski(PlotterInterface plotter) {
		super(plotter);
	}

	/**
	 * Default corners put the base from (10,10) to (530,10) and the apex at (270,460); the
	 * recursion relies on a horizontal base with the apex midway above it.
	 */
	private double x1 = 10;   
    private double y1 = 10;
    private double x3 = 270;   
    private double y3 = 460;
    private double x2 = 530;   
    private double y2 = 10;
    /**
     * Six levels draw 1 + 3 + 9 + 27 + 81 + 243 = 364 inner triangles.
     */
    private int depth= 6;
  
    protected PlotterInterface getPlotter() {
		return plotter;
	}
    
	protected double getX1() {
		return x1;
	}

	protected double getY1() {
		return y1;
	}

	protected double getX2() {
		return x2;
	}

	protected double getY2() {
		return y2;
	}

	protected double getX3() {
		return x3;
	}

	protected double getY3() {
		return y3;
	}
	
	protected int getDepth() {
		return depth;
	}

	
	public void plot() {
		
		getPlotter().initHome();
		int[] xCoords = new int[3];
		int[] yCoords = new int[3];
	
		xCoords[0] = (int) getX1();
		yCoords[0] = (int) getY1();
		xCoords[1] = (int) getX2();
		yCoords[1] = (int) getY2();
		xCoords[2] = (int) getX3();
		yCoords[2] = (int) getY3();

		// The outer outline is drawn once here; the recursion draws only interior triangles.
		getPlotter().drawPolygon(xCoords, yCoords, 3);			
		calculateAndDrawTraingle(getX1(), getY1(), getX2(), getY2(), getX3(), getY3(), getDepth());
		getPlotter().initHome();
	}
	
	
    /**
     * Recursive Generation of the entire Triangle.
     * 
     * @see  de.talritor.ft.plotter.predefinedPlots.Sierpinski#getDepth
     */
    private void calculateAndDrawTraingle(double x1, double y1, double x2, double y2, double x3, double y3, int level){
        if(level == 0){
            return ;
        }
        level--;
        double calculatedX, calculatedY;
        int[] xCoords = new int[3];
        int[] yCoords = new int[3];
        // (x3, y2) is the base midpoint only because y1 equals y2 and x3 lies midway; with the
        // defaults the first inner triangle is (270,10), (400,235), (140,235).
        calculatedX = x3;
        calculatedY = y2;
        xCoords[0] = (int)Math.round(calculatedX);
        yCoords[0] = (int)Math.round(calculatedY);
        calculatedX = (x3 + x2) * 0.5;
        calculatedY = (y3 + y2) * 0.5;
        xCoords[1] = (int)Math.round(calculatedX);
        yCoords[1] = (int)Math.round(calculatedY);
        calculatedX = (x1 + x3) * 0.5;
        calculatedY = (y3 + y1) * 0.5;
        xCoords[2] = (int)Math.round(calculatedX);
        yCoords[2] = (int)Math.round(calculatedY);

        getPlotter().drawPolygon(xCoords, yCoords, 3);
        
      // Level was already decremented, so a call entered with level 1 draws its triangle but does
      // not recurse.
      if(level>0){
          // corners of the three sub-triangles, in drawing order
          double ax[] = new double[]{x1,x3,(x1 + x3) * 0.5};
          double ay[] = new double[]{y1,y2,(y3 + y1) * 0.5};
          double bx[] = new double[]{x3,x2,(x3 + x2) * 0.5};
          double by[] = new double[]{y2,y2,(y3 + y1) * 0.5};
          double cx[] = new double[]{(x1 + x3) * 0.5,(x3 + x2) * 0.5,x3};
          double cy[] = new double[]{(y3 + y1) * 0.5,(y3 + y1) * 0.5,y3};

          // Each sub-triangle again has a horizontal base with its apex centred, so the
          // base-midpoint shortcut holds at every level.
          for(int i=0;i<3;i++){
        	  this.calculateAndDrawTraingle(ax[i],ay[i],bx[i],by[i],cx[i],cy[i],level);
          }
      }
    }

	@Override
	public String getIdentifier() {
		return SIERPINSKI_TRIANGLE;
	}
	

}
