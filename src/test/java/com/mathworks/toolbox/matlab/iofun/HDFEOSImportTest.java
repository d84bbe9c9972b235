/*
 * Drives the HDF-EOS import panes for grid fields, swath fields and point levels through
 * ToolDriver on the event dispatch thread. For each import it checks the call printed for MATLAB,
 * read back and cleared by sent(), against the command echoed in the pane's command field. The
 * tool is opened once and shared by all tests, so each test selects a node and usually presses
 * Reset to start from known values. Tests of valid input walk a pane's subset methods in turn,
 * reusing the values typed earlier. Refusal tests place one bad value per method and expect
 * nothing sent and the Import button still enabled.
 */
package com.mathworks.toolbox.matlab.iofun;

import static com.mathworks.toolbox.matlab.iofun.ToolDriver.cell;
import static com.mathworks.toolbox.matlab.iofun.ToolDriver.click;
import static com.mathworks.toolbox.matlab.iofun.ToolDriver.echoed;
import static com.mathworks.toolbox.matlab.iofun.ToolDriver.find;
import static com.mathworks.toolbox.matlab.iofun.ToolDriver.importEnabled;
import static com.mathworks.toolbox.matlab.iofun.ToolDriver.select;
import static com.mathworks.toolbox.matlab.iofun.ToolDriver.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class HDFEOSImportTest
{
	/**
	 * The calls and commands leave off their closing parts so that each assertion can append the
	 * chosen method's arguments. The call is compared after trim() because the printed line ends
	 * in a newline.
	 */
	private static final String GRID_CALL = "hdftoolswitchyard('hdfguiread', 0, 7, 'example.hdf', 'Grid', 'Pressure', 'Pressure'";
	private static final String GRID_COMMAND = "Pressure = hdfread('example.hdf','Grid','Fields','Pressure'";
	private static final String SWATH_CALL = "hdftoolswitchyard('hdfguiread', 0, 11, 'example.hdf', 'Swath', 'Radiance', 'Radiance'";
	private static final String SWATH_COMMAND = "Radiance = hdfread('example.hdf','Swath','Fields','Radiance'";

	/**
	 * On first use this opens the shared tool and then drops any output left over, before running
	 * the test on the event dispatch thread.
	 */
	@Rule
	public TestRule openOnEdt = ToolDriver.OPEN_ON_EDT;

	@Test
	public void gridFieldImportSendsEachMethodsArguments() throws Exception
	{
		GridFieldImport pane = (GridFieldImport)select("Pressure");
		click("ResetButton");
		// Vertical, with the ranges that Reset left empty, adds no options, so the call ends right
		// after the field names.
		click("Vertical");
		click("ImportButton");
		assertEquals(GRID_CALL + ")", sent().trim());

		click("Tile");
		pane.setTileString(new String[] {"1,2"});
		click("ImportButton");
		// The tile typed as 1,2 is sent as [0.0 1.0], one less in each place, while the echoed
		// command keeps [1,2].
		assertEquals(GRID_CALL + ", 'Tile', [0.0 1.0])", sent().trim());
		assertEquals(GRID_COMMAND + ",'Tile',[1,2]);", echoed());

		click("Pixels");
		pane.setPixelCorner1String(new String[] {"1", "2"});
		pane.setPixelCorner2String(new String[] {"3", "4"});
		// Corner 2 is changed only while another grid field is shown. Back on Pressure, the call
		// still carries 3 and 4, so the pixel corners are kept per node. The corners go out as one
		// vector per coordinate: {[1 3], [2 4]}.
		select("Column");
		pane.setPixelCorner2String(new String[] {"7", "8"});
		select("Pressure");
		click("ImportButton");
		assertEquals(GRID_CALL + ", 'Pixels', {[1.0 3.0], [2.0 4.0]})", sent().trim());

		click("Geographic Box");
		assertNotNull(find(pane.getCenterPane(), "GeographicBox"));
		pane.setBoxCorner1String(new String[] {"10", "20"});
		pane.setBoxCorner2String(new String[] {"30", "40"});
		pane.setTimeString(new String[] {"1", "2"});
		// The time and vertical range set here ride along with the Box call and are reused by the
		// Time and Vertical methods in the loop below.
		pane.restoreVertical(new String[][] {{"1", "5"}});
		click("ImportButton");
		assertEquals(GRID_CALL + ", 'Box', {[10.0 30.0], [20.0 40.0]}, 'Vertical', {'Height', [1.0 5.0]}, 'Time', {1.0, 2.0})",
				sent().trim());
		assertEquals(GRID_COMMAND + ",'Box',{[10.0,30.0],[20.0,40.0]},'Vertical',{'Height',[1,5]},'Time',{1,2});", echoed());

		pane.setInterpCorner1String(new String[] {"5", "6"});
		pane.setInterpCorner2String(new String[] {"7", "8"});
		// The three arrays are read in step. Time adds the vertical range after its own values,
		// Vertical sends the range alone, Direct Index sends the start, stride and edge vectors
		// left by Reset, and None adds nothing.
		String[] methods = {"Interpolate", "Time", "Vertical", "Direct Index", "None"};
		String[] commands = {",'Interpolate',{[5.0,7.0],[6.0,8.0]});", ",'Time',{1,2},'Vertical',{'Height',[1,5]});",
				",'Vertical',{'Height',[1,5]});", ",'Index', {[1.0 1.0 ],[1.0 1.0 ],[120.0 200.0 ]});", ")"};
		String[] calls = {", 'Interpolate', {[5.0 7.0], [6.0 8.0]})", ", 'Time', {1.0, 2.0}, 'Vertical', {'Height', [1.0 5.0]})",
				", 'Vertical', {'Height', [1.0 5.0]})", ", 'Index', {[1.0 1.0], [1.0 1.0], [120.0 200.0]})", ")"};
		for (int i = 0; i < methods.length; i++) {
			click(methods[i]);
			click("ImportButton");
			assertEquals(GRID_CALL + calls[i], sent().trim());
			assertEquals(GRID_COMMAND + commands[i], echoed());
		}

		// Reset puts back the field name as the variable name and empties the box, tile and
		// vertical entries.
		pane.setVariableName("p");
		click("ResetButton");
		assertEquals("Pressure", pane.getVariableName());
		assertArrayEquals(new String[] {"", ""}, pane.getBoxCorner2String());
		assertArrayEquals(new String[] {""}, pane.getTileString());
		assertArrayEquals(new String[][] {{"", ""}}, pane.storeVertical());
	}

	@Test
	public void gridFieldRefusesBadNumbers()
	{
		GridFieldImport pane = (GridFieldImport)select("Pressure");
		click("ResetButton");
		pane.setBoxCorner1String(new String[] {"north", "20"});
		pane.setPixelCorner1String(new String[] {"1", ""});
		pane.setTimeString(new String[] {"1", "later"});
		// Each bad value sits in the entry of one method, so each method below meets exactly one
		// bad input.
		pane.restoreVertical(new String[][] {{"low", "5"}});
		// Tile appears twice: once with a single number and once with a zero. The tile is set on
		// every pass, so each other method sees an empty tile.
		String[] methods = {"Geographic Box", "Pixels", "Time", "Direct Index", "Tile", "Tile", "Vertical"};
		String[] tiles = {"", "", "", "", "1", "0,1", ""};
		for (int i = 0; i < methods.length; i++) {
			click(methods[i]);
			pane.setTileString(new String[] {tiles[i]});
			if (methods[i].equals("Direct Index"))
				cell((NDSubsetTable)find(pane, "NDSubsetTable"), 1, 0).setText("0");
			click("ImportButton");
			// The method and tile name the failing case. An empty string means that no call was
			// printed.
			assertEquals(methods[i] + " " + tiles[i], "", sent());
			assertTrue(importEnabled());
		}
	}

	@Test
	public void swathFieldImportSendsEachMethodsArguments() throws Exception
	{
		SwathFieldImport pane = (SwathFieldImport)select("Radiance");
		click("ResetButton");
		click("Geographic Box");
		// The Midpoint cross-track mode goes inside the Box cell, and the External geolocation
		// mode is sent as a separate 'ExtMode' pair. The echoed command also places the mode in
		// the Time cell.
		pane.setCrossTrackMode("Midpoint");
		pane.setGeoLocMode("External");
		pane.setBoxCorner1String(new String[] {"10", "20"});
		pane.setBoxCorner2String(new String[] {"30", "40"});
		((VerticalSubsetPanel)find(pane, "VerticalSubsetPanel")).restoreRanges(new String[][] {{"1", "5"}});
		pane.setTimeString(new String[] {"1", "2"});
		click("ImportButton");
		assertEquals(SWATH_CALL + ", 'Box', {[10.0 30.0], [20.0 40.0], 'Midpoint'}, 'ExtMode', 'External',"
				+ " 'Vertical', {'Band', [1.0 5.0]}, 'Time', {1.0, 2.0})", sent().trim());
		assertEquals(SWATH_COMMAND + ",'Box',{[10.0,30.0],[20.0,40.0],'Midpoint'},'ExtMode','External',"
				+ "'Vertical',{'Band',[1,5]},'Time',{1,2,'Midpoint'});", echoed());

		// Time and Vertical each carry 'ExtMode' as well. Direct Index sends the values left by
		// Reset, and None sends only the field.
		String[] methods = {"Time", "Vertical", "Direct Index", "None"};
		String[] commands = {",'Time',{1,2,'Midpoint'},'ExtMode','External','Vertical',{'Band',[1,5]});",
				",'Vertical',{'Band',[1,5]},'ExtMode','External');", ",'Index', {[1.0 1.0 ],[1.0 1.0 ],[40.0 20.0 ]});", ")"};
		String[] calls = {", 'Time', {1.0, 2.0, 'Midpoint'}, 'ExtMode', 'External', 'Vertical', {'Band', [1.0 5.0]})",
				", 'Vertical', {'Band', [1.0 5.0]}, 'ExtMode', 'External')", ", 'Index', {[1.0 1.0], [1.0 1.0], [40.0 20.0]})", ")"};
		for (int i = 0; i < methods.length; i++) {
			click(methods[i]);
			click("ImportButton");
			assertEquals(SWATH_CALL + calls[i], sent().trim());
			assertEquals(SWATH_COMMAND + commands[i], echoed());
		}

		// Reset brings the cross-track mode back to AnyPoint and empties the time entries.
		click("ResetButton");
		assertEquals("AnyPoint", pane.getCrossTrackMode());
		assertArrayEquals(new String[] {"", ""}, pane.getTimeString());
	}

	@Test
	public void swathFieldRefusesBadNumbers()
	{
		SwathFieldImport pane = (SwathFieldImport)select("Radiance");
		click("ResetButton");
		// The box gets a word and the time lacks its first value. The index table and the vertical
		// range get their bad values inside the loop, only when their method is chosen.
		pane.setBoxCorner1String(new String[] {"north", "20"});
		pane.setTimeString(new String[] {"", "2"});
		String[] methods = {"Geographic Box", "Time", "Direct Index", "Vertical"};
		for (int i = 0; i < methods.length; i++) {
			click(methods[i]);
			if (methods[i].equals("Direct Index"))
				cell((NDSubsetTable)find(pane, "NDSubsetTable"), 0, 1).setText("-1");
			if (methods[i].equals("Vertical"))
				((VerticalSubsetPanel)find(pane, "VerticalSubsetPanel")).restoreRanges(new String[][] {{"1", "high"}});
			click("ImportButton");
			assertEquals(methods[i], "", sent());
			assertTrue(importEnabled());
		}
	}

	@Test
	public void swathPaneShowsTheNewFieldsTableAfterMovingBetweenFields()
	{
		SwathFieldImport pane = (SwathFieldImport)select("Radiance");
		click("Direct Index");
		select("Ozone");
		// The table shown after the move must be Ozone's table of three dimensions, not the one
		// Radiance showed under the same method.
		NDSubsetTable shown = (NDSubsetTable)find(pane.getCenterPane(), "NDSubsetTable");
		assertEquals(4, shown.getNumRows());
		// A start of 3 on the third dimension, of length 7, gives an edge of 7 - 3 + 1 = 5, so the
		// sent edges become 5, 6, 5.
		cell(shown, 2, 0).setText("3");
		click("ImportButton");
		// endsWith includes the newline because sent() keeps the println line end.
		assertTrue(sent().endsWith("'Index', {[1.0 1.0 3.0], [1.0 1.0 1.0], [5.0 6.0 5.0]})\n"));
	}

	@Test
	public void pointLevelImportSendsPointLevelFieldsAndFilledOptions() throws Exception
	{
		PointImport pane = (PointImport)select("Level_0");
		pane.setVariableName("other");
		// Reset restores the level's name as the variable name, and the list offers the level's 3
		// fields.
		click("ResetButton");
		assertEquals("Level_0", pane.getVariableName());
		assertEquals("Level_0", pane.getDataSetLabel().getText());
		assertEquals(3, ((JList)find(pane, "MJList")).getModel().getSize());

		// Fields 0 and 2 are sent joined by a comma. Record numbers 1,3 are sent as a vector and
		// the time as a cell.
		pane.setFieldSelections(new int[] {0, 2});
		pane.setRecordNumbers(new String[] {"1,3"});
		pane.setTimeString(new String[] {"10", "20"});
		click("ImportButton");
		assertEquals("hdftoolswitchyard('hdfguiread', 0, 8, 'example.hdf', 'Stations', 'Level_0', 'Level_0',"
				+ " 'Time,Longitude', 'Time', {10.0, 20.0}, 'RecordNumbers', [1.0 3.0])", sent().trim());
		assertEquals("Level_0 = hdfread('example.hdf','Stations','Level','Level_0','Fields','Time,Longitude',"
				+ "'Time',{10,20},'RecordNumbers',[1,3]);", echoed());

		// Moving to another node and back must leave the chosen fields as they were.
		select("Stations");
		select("Level_0");
		assertArrayEquals(new int[] {0, 2}, pane.getFieldSelections());
	}

	@Test
	public void pointLevelRefusesNoFieldBadBoxTimeOrRecordNumbers()
	{
		PointImport pane = (PointImport)select("Level_0");
		click("ResetButton");
		// With no field selected, nothing is sent.
		click("ImportButton");
		assertEquals("no field", "", sent());

		pane.setFieldSelections(new int[] {1});
		// Each case puts one bad value into the box, the time or the record numbers and clears the
		// other two, so each refusal can come only from that one value.
		String[][][] bad = {{{"west", "1"}, {"", ""}, {""}}, {{"", ""}, {"1", "x"}, {""}}, {{"", ""}, {"", ""}, {"1,x"}}};
		for (int i = 0; i < bad.length; i++) {
			pane.setBoxCorner1String(bad[i][0]);
			pane.setTimeString(bad[i][1]);
			pane.setRecordNumbers(bad[i][2]);
			click("ImportButton");
			assertEquals("case " + i, "", sent());
			assertTrue(importEnabled());
		}
	}
}
