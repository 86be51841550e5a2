/*
 * Renders plotter calls with Java2D instead of driving hardware, with the y axis flipped so the
 * origin sits bottom-left as on the plotter. Drawing methods draw directly at the given
 * coordinates, while the movement, scale and homing methods do nothing. The pen methods only
 * switch the drawing colour between black and white.
 */
package de.talritor.ft.plotter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class SoftPlotter implements PlotterInterface {

	Graphics2D graphics = null;

	BufferedImage bufferedImage = null;

	public SoftPlotter() {
        // The 680 by 500 size matches FTPlotter's default step range.
        this.bufferedImage = new BufferedImage(680, 500, BufferedImage.TYPE_INT_ARGB);
        this.graphics = bufferedImage.createGraphics();
		graphics.setBackground(Color.WHITE);
		graphics.setColor(Color.RED);
		graphics.drawRect(0, 0, 679, 499);
		graphics.setColor(Color.BLACK);
		 // flip axis, origin to bottom left as in plotter
		graphics.translate(0.0, 500.0);
		// Translating and then scaling maps plot y 100 to pixel row 400.
		graphics.scale(1, -1);
	}
	
	public Graphics2D getGraphics() {
		return this.graphics;
	}

	/**
	 * With this constructor bufferedImage stays null, so getBufferedImage and getImage need the
	 * no-argument constructor.
	 */
	public SoftPlotter(final Graphics2D g) {
		this.graphics = g;
		
		graphics.setBackground(Color.WHITE);
		graphics.setColor(Color.BLACK);
		
		 // flip axis, origin to bottom left as in plotter
		graphics.translate(0.0, 500.0);
		graphics.scale(1, -1);
	}

	public BufferedImage getBufferedImage() {
		return this.bufferedImage;
	}

	protected void setGraphics(final Graphics2D graphics) {
		this.graphics = graphics;
	}
	
	/**
	 * Example: centre (100, 100), radii 50 and 30, and angles 0 to 90 give box (50, 70, 100, 60)
	 * and extent 90.
	 */
	@Override
	public void drawCircle(double x, double y, int radiusX, int radiusY,
			int startAngle, int endAngle) {
		// drawArc expects the bounding box and the arc extent
		this.graphics.drawArc((int) (x - radiusX), (int) (y - radiusY), 2 * radiusX, 2 * radiusY, startAngle,
				endAngle - startAngle);
	}

	@Override
	public void drawLine(int x1, int y1, int x2, int y2) {
		this.graphics.drawLine(x1, y1, x2, y2);
	}

	@Override
	public void drawLine(int x1, int y1, int x2, int y2, boolean penUpBeforeFirst) {
		this.graphics.drawLine(x1, y1, x2, y2);
	}

	@Override
	public void drawPolygon(int[] xCoords, int[] yCoords,
			Integer numberOfPoints, boolean penUpBeforeFirst) {
		// penUpBeforeFirst has no effect here, and a null numberOfPoints throws
		// NullPointerException on unboxing.
		this.graphics.drawPolygon(xCoords, yCoords, numberOfPoints);
	}

	@Override
	public void drawPolygon(int[] xCoords, int[] yCoords, Integer numberOfPoints) {
		this.graphics.drawPolygon(xCoords, yCoords, numberOfPoints);
	}

	@Override
	public void drawRectangle(int xmin, int ymin, int xmax, int ymax) {
		// Corners may come in any order: (30, 40, 10, 20) draws from (10, 20) with size 20 by 20.
		this.graphics.drawRect(Math.min(xmin, xmax), Math.min(ymin, ymax),
				Math.abs(xmax - xmin), Math.abs(ymax - ymin));
	}

	@Override
	public void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		this.graphics.drawLine(x1, y1, x2, y2);
		this.graphics.drawLine(x2, y2, x3, y3);
		this.graphics.drawLine(x3, y3, x1, y1);
	}

	@Override
	public void forceStop() {
		// nop
	}

	@Override
	public int getXPos() {
		// Moves are not tracked, so the position is always 0.
		return 0;
	}

	@Override
	public int getYPos() {
		return 0;
	}

	@Override
	public void initHome() {
		// nop
	}

	@Override
	public void moveTo(int toX, int toY) {
		// nop
	}

	@Override
	public void moveToOrigin() {
		// nop
	}

	@Override
	public void penDown() {
		this.graphics.setColor(Color.BLACK);
	}

	@Override
	public void penUp() {
		// Later shapes are drawn in white rather than being suppressed.
		this.graphics.setColor(Color.WHITE);
	}

	@Override
	public void setScale(int xmin, int xmax, int ymin, int ymax) {
		// nop
	}

	public void getImage() throws IOException {
		File outputfile = new File("saved.png");
		// Writes saved.png relative to the working directory.
		ImageIO.write(getBufferedImage(), "png", outputfile);
	}
}
