/*
 * Holds static image handles shared by screens, plus static board data read from map files.
 * loadMap parses a text resource with one integer per line into height, width, bridges and map.
 * getHexMap then copies the top-left block of map into a new array. Since this state is static,
 * getHexMap sees whatever the latest loadMap left.
 */
package com.bravevel.fillerultimate;

import com.bravevel.framework.FileIO;
import com.bravevel.framework.Image;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Assets 
{
	public static Image 	menu,
							paused,
							loading,
							arena1,
							arena2,
							arena3,
							arena4,
							arena5,
							locked,
							lockedmessage,
							arena2locked,
							arena3locked,
							arena4locked,
							arena5locked,
							career,
							n0,n1,n2,n3,n4,n5,n6,n7,n8,n9,n0m,n1m,n2m,n3m,n4m,n5m,n6m,n7m,n8m,n9m,n0s,n1s,n2s,n3s,n4s,n5s,n6s,n7s,n8s,n9s,turn;
	
	public static Image  boxwhite, boxblue, boxpurple, boxgreen, boxyellow, boxred, boxblackened;
	
	public static Image howtoplay_restriction, howtoplay_start, howtoplay_win, howtoplay_points, howtoplay_hint;
	
	public static Image black;
	
	public static Image 	aibattle,
							singlegamesettingsscreen,
							hexframe32,
							hexframe24,
							hexstart24,
							hexstart28,
							hexstart32,
							hexstart16,
							hexstart20,
							hexstart48,
							hexstartopponent24,
							hexstartopponent28,
							hexstartopponent32,
							hexstartopponent16,
							hexstartopponent20,
							hexstartopponent48,
							hexred16,
							hexred24,
							hexred28,
							hexred32,
							hexred20,
							hexred48,
							hexgreen16,
							hexgreen24,
							hexgreen28,	
							hexgreen32,
							hexgreen20,
							hexgreen48,
							hexblue16,
							hexblue24,
							hexblue28,		
							hexblue32,
							hexblue20,
							hexblue48,
							hexpurple16,
							hexpurple24,
							hexpurple28,		
							hexpurple32,
							hexpurple20,
							hexpurple48,
							hexyellow16,
							hexyellow24,
							hexyellow28,		
							hexyellow32,
							hexyellow20,
							hexyellow48,
							hexwhite16,
							hexwhite24,
							hexwhite28,			
							hexwhite32,
							hexwhite20,
							hexwhite48,
							hexbridge16,
							hexbridge20;
	
	public static Image loose, win, winround, winchampion, interstitialsmall, twoplayerssettingsscreen, twoplayersresult;
	
	/**
	 * A loaded map can use at most 100 rows and 200 columns.
	 */
	public static int[][] map = new int[100][200];
	public static int height,width,numberofbridges;
	/**
	 * Indexed [j][i][k] by bridge k, so at most 50 bridges fit.
	 */
	public static int[][][] bridges = new int[2][2][50];
	
    public static void load(SampleGame game) 
    {
    	
    }

	/**
	 * Layout is height, width, bridge count, four values per bridge, then height * width cells row
	 * by row. For example, height 2, width 3 and 0 bridges take 3 + 6 lines, filling map[0][0..2]
	 * then map[1][0..2].
	 */
	public static void loadMap(FileIO files, String file) 
	{
            BufferedReader in = null;
           	try 
           	{
            	in = new BufferedReader(new InputStreamReader(files.readData(file)));
                height = Integer.parseInt(in.readLine());
                width = Integer.parseInt(in.readLine());
                numberofbridges = Integer.parseInt(in.readLine());
                for (int k=0;k<numberofbridges;k++)
                {
                	for (int i=0;i<2;i++)
                	{
                		for (int j=0;j<2;j++)
        				{
                			// j varies fastest, so a bridge's lines fill [0][0], [1][0], [0][1],
                			// [1][1].
                			bridges[j][i][k] = Integer.parseInt(in.readLine());
        				}
        			}
                }
                // Cells outside the loaded height and width read -1 rather than values from an
                // earlier map.
                for (int i=0;i<100;i++)
                {
                	for (int j=0;j<200;j++)
                	{
                		map[i][j] = -1;
                	}
                }
                for (int i=0;i<height;i++)
                {
                	for (int j=0;j<width;j++)
                	{              	
                	    map[i][j] = Integer.parseInt(in.readLine());                	    			
               		}
               	}
           	} 
           	catch (IOException e) 
           	{
           	} 
           	catch (NumberFormatException e) 
           	{
            }
            finally 
            {
            	// Reached after success or either caught error; on an error, parsing has stopped
            	// at the failing line and the static fields keep what was set before it.
            	try 
            	{
            		if (in != null) in.close();
            	} 
            	catch (IOException e) 
            	{
            	} 
            }
        }
	
	/**
	 * The parameters shadow the static height and width, so the caller's sizes apply. When
	 * Settings.height is 96, the new array is returned untouched, all zeros.
	 */
	public static int[][] getHexMap(int height, int width)
	{
		int[][] hexmap = new int[height][width];
		
		if (Settings.height == 96)
		{
			return hexmap;
		}
		
		for (int i=0;i<height;i++)
		{
			for (int j = 0;j<width;j++)
			{
				hexmap[i][j] = map[i][j];
			}
		}
		return hexmap;
	}
	
	public int[] pixToHex(int y, int x)
	{
		int i = -1;
		int j = -1;
		
		if (y % 3 == 1 || y % 3 == 2)
		{
			if (y % 6 == 1 || y % 6 == 2) j = (x - 2) / 4;
			else j = x / 4;
		}

		int[] a = {i,j};
		return a;
	}

}
