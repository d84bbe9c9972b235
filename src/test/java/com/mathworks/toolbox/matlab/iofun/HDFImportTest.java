/*
 * Drives the SDS, raster, Vdata and no-data panes of the shared tool through ToolDriver on the
 * event dispatch thread. Tests check each import's printed call and echoed command, which inputs
 * are refused, and that each node keeps its own pane settings. Because the tool persists between
 * tests, tests press Reset first and turn flags they set back off. The import message is read from
 * a background thread, since the modal dialog holds the click until that thread closes it.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class HDFImportTest
{
	@Rule
	public TestRule openOnEdt = ToolDriver.OPEN_ON_EDT;

	@Test
	public void sdsImportSendsTheSubsetTableAndResetRestoresIt() throws Exception
	{
		select("Temperature");
		click("ResetButton");
		NDSubsetTable table = (NDSubsetTable)find(ToolDriver.sImporter.fImportPane, "NDSubsetTable");
		assertEquals("360", cell(table, 1, 2).getText());
		// Temperature's dimensions hold 180 and 360 entries. A start of 3 on the first gives an
		// edge of 180 - 3 + 1 = 178, and a stride of 7 on the second gives 360 / 7 rounded up =
		// 52.
		cell(table, 0, 0).setText("3");
		cell(table, 1, 1).setText("7");
		assertEquals("178", cell(table, 0, 2).getText());
		assertEquals("52", cell(table, 1, 2).getText());

		click("ImportButton");
		// The call passes the start, stride and edge vectors as three arguments, while the echoed
		// command wraps them in one 'Index' cell.
		assertEquals("hdftoolswitchyard('hdfguiread', 0, 1, 'example.hdf', 'Temperature', 'Temperature',"
				+ " [3.0 1.0], [1.0 7.0], [178.0 52.0])", sent().trim());
		assertEquals("Temperature = hdfread('example.hdf','Temperature','Index', {[3.0 1.0 ],[1.0 7.0 ],[178.0 52.0 ]});",
				echoed());

		// Reset restores start 1 and edge 180 and clears the echoed command.
		click("ResetButton");
		assertEquals("1", cell(table, 0, 0).getText());
		assertEquals("180", cell(table, 0, 2).getText());
		assertEquals("", echoed());
	}

	@Test
	public void sdsRefusesValuesBelowOneOrNotNumbers()
	{
		select("Temperature");
		click("ResetButton");
		NDSubsetTable table = (NDSubsetTable)find(ToolDriver.sImporter.fImportPane, "NDSubsetTable");
		// A stride of 0 and a word in place of a number must both be refused.
		String[] bad = {"0", "two"};
		for (int i = 0; i < bad.length; i++) {
			cell(table, 1, 1).setText(bad[i]);
			click("ImportButton");
			assertEquals(bad[i], "", sent());
			assertTrue(importEnabled());
		}
	}

	@Test
	public void raster8ImportSendsItsColormapWhichKeepsItsNameAcrossVisits() throws Exception
	{
		Raster8ImageImport pane = (Raster8ImageImport)select("Image_1");
		click("ResetButton");
		// Leaving and revisiting twice checks that the colormap name stays Image_1_map across
		// visits.
		for (int i = 0; i < 2; i++) {
			select("Image_2");
			select("Image_1");
		}
		assertEquals("Image_1_map", pane.getColormap());

		click("ImportButton");
		assertEquals("hdftoolswitchyard('hdfguiread', 0, 4, 'example.hdf', 'Image_1', 'Image_1', 'Image_1_map')",
				sent().trim());
		assertEquals("[Image_1,Image_1_map] = hdfread('example.hdf','Image_1');", echoed());
	}

	@Test
	public void raster24ImportSendsTheVariableAfterReset() throws Exception
	{
		select("Image_2");
		click("ResetButton");
		click("ImportButton");
		assertEquals("hdftoolswitchyard('hdfguiread', 0, 5, 'example.hdf', 'Image_2', 'Image_2')", sent().trim());
		assertEquals("Image_2 = hdfread('example.hdf','Image_2');", echoed());
	}

	@Test
	public void vdataImportSendsSelectedFieldsFirstRecordAndNumberOfRecords() throws Exception
	{
		VdataImport pane = (VdataImport)select("Stations");
		click("ResetButton");
		assertEquals(3, ((JList)find(pane, "MJList")).getModel().getSize());
		pane.setFieldSelections(new int[] {0, 2});
		// Stations holds 10 records, so starting at record 3 leaves 10 - 3 + 1 = 8 to read.
		pane.setFirstRecord("3");
		assertEquals("8", pane.getNumRecords());

		click("ImportButton");
		assertEquals("hdftoolswitchyard('hdfguiread', 0, 2, 'example.hdf', 'Stations', 'Stations',"
				+ " 'Id,Longitude', 3, 8)", sent().trim());
		assertEquals("Stations = hdfread('example.hdf','Stations','Fields','Id,Longitude','FirstRecord',3,'NumRecords',8);",
				echoed());
	}

	@Test
	public void vdataRefusesNoFieldABadFirstRecordOrTooManyRecords()
	{
		VdataImport pane = (VdataImport)select("Stations");
		click("ResetButton");
		click("ImportButton");
		assertEquals("no field", "", sent());

		pane.setFieldSelections(new int[] {1});
		// Record 11 lies past the 10 records. The refusal puts the first record back to 1.
		pane.setFirstRecord("11");
		click("ImportButton");
		assertEquals("first record", "", sent());
		assertEquals("1", pane.getFirstRecord());

		pane.setFirstRecord("3");
		// Nine records from record 3 overrun the end by one. The refusal puts the count back to 8.
		pane.setNumRecords("9");
		click("ImportButton");
		assertEquals("number of records", "", sent());
		assertEquals("8", pane.getNumRecords());
		assertTrue(importEnabled());
	}

	@Test
	public void objectsWithoutDataShowTheNoDataPane()
	{
		// The two file nodes under the root, the example file and the ozone.hdf added by
		// ToolDriver, are taken by position. They, Grid, Swath and the file annotation all show
		// the same NoDataImportPanel instance.
		ImportPane noData = NoDataImportPanel.getInstance();
		assertSame(noData, select((DataNode)ToolDriver.sImporter.fRoot.getChildAt(0)));
		assertSame(noData, select((DataNode)ToolDriver.sImporter.fRoot.getChildAt(1)));
		assertSame(noData, select("Grid"));
		assertSame(noData, select("Swath"));
		assertSame(noData, select("File annotation"));
	}

	@Test
	public void helpAsksMatlabForImportHelp()
	{
		select("Image_2");
		click("HelpButton");
		assertEquals("hdftoolswitchyard('hdftoolhelp', 'import')", sent().trim());
	}

	@Test
	public void importMessageNamesTheVariableAndItsMetadataAndOnlyWithDialogsOn()
	{
		ImportPane pane = select("Image_2");
		click("ResetButton");
		// With metadata import on, the message also names the Image_2_info variable.
		pane.setImportMetaDataDisplay(true);
		String[] message = new String[1];

		// With modal dialogs on, the click returns only after the reader has closed the dialog.
		// Dialogs go off again before the reader is stopped.
		pane.setShowModalDialogs(true);
		Thread reader = readDialog(message);
		click("ImportButton");
		pane.setShowModalDialogs(false);
		reader.interrupt();
		assertEquals("Imported Image_2 and its metadata as Image_2_info into the MATLAB workspace.", message[0]);

		// With dialogs off, no dialog appears, so the reader is interrupted while still polling
		// and message stays null.
		message[0] = null;
		reader = readDialog(message);
		click("ImportButton");
		reader.interrupt();
		assertNull(message[0]);
		// The flag is turned back off because the pane is shared with later tests.
		pane.setImportMetaDataDisplay(false);
	}

	@Test
	public void eachNodeKeepsItsPaneSettings()
	{
		// Settings made on three nodes in turn must survive leaving and revisiting each one. A
		// first record of 4 leaves 10 - 4 + 1 = 7 records.
		SDSImport sds = (SDSImport)select("Temperature");
		click("ResetButton");
		cell((NDSubsetTable)find(sds, "NDSubsetTable"), 0, 0).setText("5");
		sds.setImportMetaDataDisplay(true);
		VdataImport vdata = (VdataImport)select("Stations");
		click("ResetButton");
		vdata.setFieldSelections(new int[] {1});
		vdata.setFirstRecord("4");
		Raster8ImageImport raster = (Raster8ImageImport)select("Image_1");
		raster.setColormap("gray");

		select("Temperature");
		assertEquals("5", cell((NDSubsetTable)find(sds, "NDSubsetTable"), 0, 0).getText());
		assertTrue(sds.getImportMetaDataDisplay());
		// The flag is turned back off so that later tests see it off.
		sds.setImportMetaDataDisplay(false);
		select("Stations");
		assertArrayEquals(new int[] {1}, vdata.getFieldSelections());
		assertEquals("4", vdata.getFirstRecord());
		assertEquals("7", vdata.getNumRecords());
		select("Image_1");
		assertEquals("gray", raster.getColormap());
	}

	// reads the message of the next dialog shown, and closes the dialog
	private static Thread readDialog(final String[] message)
	{
		Thread reader = new Thread() {
			public void run() {
				// Polling stops once a message has been read. Until then it looks every 50 ms for
				// any showing dialog.
				while (message[0] == null) {
					Window[] windows = Window.getWindows();
					for (int i = 0; i < windows.length; i++) {
						if (windows[i] instanceof JDialog && windows[i].isShowing()) {
							final JDialog dialog = (JDialog)windows[i];
							// The dialog's content pane is taken to hold the JOptionPane as its
							// first component.
							message[0] = ((JOptionPane)dialog.getContentPane().getComponent(0)).getMessage().toString();
							// The dialog is disposed on the event dispatch thread. Its modal loop
							// keeps that thread running events, so this disposal ends the blocked
							// click.
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									dialog.dispose();
								}
							});
						}
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						// An interrupt during the sleep ends the thread without reading anything.
						return;
					}
				}
			}
		};
		reader.start();
		return reader;
	}
}
