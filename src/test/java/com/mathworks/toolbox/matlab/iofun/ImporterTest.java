/*
 * Checks the Importer window itself. Selecting a node puts that node's pane in the import panel
 * and its details in the metadata display, and a variable name survives a visit to another node.
 * Closing the window hides it and saves its bounds through Prefs.
 */
package com.mathworks.toolbox.matlab.iofun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mathworks.services.Prefs;

import java.awt.Rectangle;
import java.awt.event.WindowEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class ImporterTest
{
	@Rule
	public TestRule openOnEdt = ToolDriver.OPEN_ON_EDT;

	@Test
	public void showsSelectedNodeKeepsItsSettingsAndStoresBoundsOnClose()
	{
		Importer importer = ToolDriver.sImporter;

		ImportPane pane = ToolDriver.select("Temperature");
		assertSame(SDSImport.getInstance(), pane);
		assertTrue(importer.fImportPanel.isAncestorOf(pane));
		String metadata = importer.fMetaDataDisplay.getText();
		// The metadata text must mention each of these values of Temperature.
		assertTrue(metadata, metadata.contains("Temperature") && metadata.contains("Longitude")
				&& metadata.contains("360") && metadata.contains("float32") && metadata.contains("kelvin"));

		pane.setVariableName("surface");
		assertSame(NoDataImportPanel.getInstance(), ToolDriver.select("File annotation"));
		assertFalse(importer.fImportPanel.isAncestorOf(pane));
		assertEquals("surface", ToolDriver.select("Temperature").getVariableName());

		importer.setVisible(true);
		importer.setBounds(30, 40, 900, 500);
		// A closing event is sent, rather than a call to setVisible, so that the window's close
		// handling runs and stores the bounds.
		importer.dispatchEvent(new WindowEvent(importer, WindowEvent.WINDOW_CLOSING));
		assertFalse(importer.isVisible());
		assertEquals(new Rectangle(30, 40, 900, 500), Prefs.getRectanglePref(HDFToolPrefs.HDFT_BOUNDS_KEY, null));
	}
}
