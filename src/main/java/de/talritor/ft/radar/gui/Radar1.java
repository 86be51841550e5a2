/*
 * Swing window that opens the USB interface, wraps it in a Radar, and gives it Start and Stop
 * buttons. Start calls startScan, which runs Radar.scan on a new thread and keeps the Start button
 * disabled until scan returns. Stop runs Radar.stop on the Swing event thread, and the volatile
 * flag in Radar carries that request to the scanning thread. The Radar is the only state that the
 * two threads share.
 */
package de.talritor.ft.radar.gui;

import de.talritor.ft.radar.Radar;

import ftcomputing.robo.JavaFish;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Window with a Start/Stop toolbar above a canvas that takes all remaining space. Start runs the
 * radar's scan, Stop ends it.
 */
public class Radar1 extends JFrame
{

    private JMenuItem helpMenuItem;
    private JMenu helpMenu;
    private Canvas canvas;
    private JButton stopButton;
    private JButton startButton;
    private JToolBar buttonBar;
    private JMenuBar menuBar;
    /**
     * Created in the constructor, before the GUI exists. It is then used by the event thread
     * (Stop) and by the scan thread (Start).
     */
    private Radar radar;

    /**
     * Main method to display this JFrame
     */
    public static void main(String[] args)
    {
        // Builds and shows the frame on the Swing event thread, as Swing requires for its
        // components.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                Radar1 inst = new Radar1();
                // Passing null centers the frame on the screen.
                inst.setLocationRelativeTo(null);
                inst.setVisible(true);
            }
        });
    }

    public Radar1()
    {
        super();
        JavaFish ft = new JavaFish();
        // The interface is opened before any GUI is built. The handle returned by
        // jrOpenInterfaceUSB(0, 0) is passed to Radar as is.
        radar = new Radar(ft.jrOpenInterfaceUSB(0, 0), ft);
        try
        {
            // If the system look and feel cannot be set, the exception is printed and Swing keeps
            // its default look.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        initGUI();
    }

    private void initGUI()
    {
        try
        {
            GroupLayout thisLayout = new GroupLayout(getContentPane());
            getContentPane().setLayout(thisLayout);
            this.setTitle("Radar");
            getContentPane().setBackground(new Color(230, 249, 255));
            this.setResizable(false);
            this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            {
                buttonBar = new JToolBar();
                {
                    startButton = new JButton();
                    buttonBar.add(startButton);
                    startButton.setText("Start");
                    startButton.addActionListener(new ActionListener()
                    {
                        public void actionPerformed(ActionEvent evt)
                        {
                            startScan();
                        }
                    });
                }
                {
                    stopButton = new JButton();
                    buttonBar.add(stopButton);
                    stopButton.setText("Stop");
                    stopButton.addActionListener(new ActionListener()
                    {
                        public void actionPerformed(ActionEvent evt)
                        {
                            // Only sets the flag. The scan thread finishes its current
                            // left-plus-right pair of sweeps before scan returns and Start is
                            // re-enabled.
                            radar.stop();
                        }
                    });
                }
            }
            {
                canvas = new Canvas();
            }
            // Vertically, the toolbar is held at 36 px and the canvas takes the rest, from a
            // minimum of 0 up to Short.MAX_VALUE.
            thisLayout.setVerticalGroup(thisLayout
                    .createSequentialGroup()
                    .addComponent(buttonBar, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                    .addComponent(canvas, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
            // Horizontally, the toolbar is fixed at 392 px and the canvas stretches to the full
            // width.
            thisLayout.setHorizontalGroup(thisLayout
                    .createParallelGroup()
                    .addComponent(buttonBar, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 392, GroupLayout.PREFERRED_SIZE)
                    .addComponent(canvas, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
            thisLayout.setAutoCreateGaps(true);
            thisLayout.setAutoCreateContainerGaps(true);
            // Together with setResizable(false), this fixes the window at 400 by 252, so the
            // canvas gets whatever height remains below the menu bar and the 36 px toolbar.
            this.setSize(400, 252);
            {
                menuBar = new JMenuBar();
                setJMenuBar(menuBar);
                {
                    helpMenu = new JMenu();
                    menuBar.add(helpMenu);
                    helpMenu.setText("Help");
                    {
                        helpMenuItem = new JMenuItem();
                        helpMenu.add(helpMenuItem);
                        helpMenuItem.setText("Help");
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs the radar's scan off the Swing thread, so that Stop can be pressed. Start is disabled
     * until the scan ends.
     */
    private void startScan()
    {
        // Disabled on the event thread before the thread starts, so a second click cannot start a
        // second scan on the same Radar.
        startButton.setEnabled(false);
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    radar.scan();
                }
                finally
                {
                    // Runs in finally, so Start is re-enabled even if scan throws. The change is
                    // posted with invokeLater because this code runs on the scan thread.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            startButton.setEnabled(true);
                        }
                    });
                }
            }
        }).start();
    }
}
