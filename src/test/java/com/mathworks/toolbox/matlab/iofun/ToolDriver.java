package com.mathworks.toolbox.matlab.iofun;

import java.awt.Component;
import java.awt.Container;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Opens the tool on the example's file, as MATLAB does, and drives it as a
 * user does; what the tool sends to MATLAB is read from the engine's output.
 */
class ToolDriver
{
	static Importer sImporter;
	/**
	 * Receives System.out, where the tool's calls to MATLAB are printed.
	 */
	private static final ByteArrayOutputStream sOut = new ByteArrayOutputStream();

	// opens the tool and runs each test on the event dispatch thread, where the tool's own code runs
	static final TestRule OPEN_ON_EDT = new TestRule() {
		public Statement apply(final Statement test, Description description) {
			return new Statement() {
				public void evaluate() throws Throwable {
					// Failures are kept and rethrown here, so the test fails with its own
					// exception rather than one wrapped by invokeAndWait.
					final Throwable[] failure = new Throwable[1];
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							try {
								open();
								test.evaluate();
							} catch (Throwable t) {
								failure[0] = t;
							}
						}
					});
					if (failure[0] != null)
						throw failure[0];
				}
			};
		}
	};

	static void open()
	{
		// Opened once, and later tests reuse the tool and its nodes.
		if (sImporter == null) {
			System.setOut(new PrintStream(sOut, true));
			HDFToolExample.main(new String[0]);
			sImporter = Importer.getInstance();

			// a second file: another grid field, and a swath field of three dimensions
			DataNode eos = DataNodeFactory.createHDFEOSNode("ozone.hdf", "ozone.hdf");
			DataNode gridField = DataNodeFactory.createGridFieldNode("ozone.hdf", "Ozone grid", "Column", 1, null);
			gridField.setDimensions(new DimensionInfo[] {new DimensionInfo("XDim", 8), new DimensionInfo("YDim", 9)});
			eos.add(gridField);
			DataNode swathField = DataNodeFactory.createSwathFieldNode("ozone.hdf", "Ozone swath", "Ozone", 1, null);
			swathField.setDimensions(new DimensionInfo[] {new DimensionInfo("Track", 5), new DimensionInfo("Xtrack", 6),
					new DimensionInfo("Layer", 7)});
			eos.add(swathField);
			sImporter.addNewFile(eos);
		}
		// Drops output left by opening or by the previous test.
		sent();
	}

	static DataNode node(String name)
	{
		Enumeration e = sImporter.fRoot.preorderEnumeration();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode)e.nextElement();
			if (name.equals(n.toString()))
				return (DataNode)n;
		}
		throw new AssertionError("no node " + name);
	}

	static ImportPane select(String name)
	{
		return select(node(name));
	}

	// selects the node in the tree, with the pane's modal dialogs off
	static ImportPane select(DataNode node)
	{
		// Turned off before selecting, so no modal dialog can block the event thread the tests run
		// on.
		node.getImportPane().setShowModalDialogs(false);
		sImporter.fTree.setSelectionPath(new TreePath(node.getPath()));
		return sImporter.fImportPane;
	}

	static Component find(Container c, String name)
	{
		for (int i = 0; i < c.getComponentCount(); i++) {
			Component child = c.getComponent(i);
			// Searches depth first and matches a name or a class's simple name. Gives null if
			// nothing matches.
			if (name.equals(child.getName()) || name.equals(child.getClass().getSimpleName()))
				return child;
			if (child instanceof Container && find((Container)child, name) != null)
				return find((Container)child, name);
		}
		return null;
	}

	// presses a button or radio button of the shown pane, by name
	static void click(String name)
	{
		((AbstractButton)find(sImporter.fImportPane, name)).doClick();
		// the events that the click queued run now, as they would after it
		final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		// The exit is queued behind those events, so enter() returns only after they have run.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				loop.exit();
			}
		});
		loop.enter();
	}

	// a cell of a subset table, as the user types in it
	static JTextField cell(NDSubsetTable table, int row, int column)
	{
		// With 4 columns, row 1 column 2 is component (1 + 1) * 4 + 2 + 1 = 11.
		return (JTextField)table.getComponent((row + 1) * table.getNumColumns() + column + 1);
	}

	static boolean importEnabled()
	{
		return find(sImporter.fImportPane, "ImportButton").isEnabled();
	}

	// the calls sent to MATLAB since the last look
	static String sent()
	{
		String s = sOut.toString();
		// Reading empties the buffer, so a second call gives "" until more is printed.
		sOut.reset();
		return s;
	}

	static String echoed() throws Exception
	{
		// Read by reflection from ImportPane's field mlCommand, so renaming that field breaks
		// these tests.
		Field f = ImportPane.class.getDeclaredField("mlCommand");
		f.setAccessible(true);
		return ((JTextField)f.get(sImporter.fImportPane)).getText();
	}
}
