/*
 * Drives the StateNCapital MIDlet inside a headless MicroEmulator and checks its screens. A setup
 * boots the emulator with an in-memory record store and waits for the first screen. Each test then
 * reads the current Form, types into its TextField and fires soft-key commands through
 * DisplayAccess, waiting until another screen is shown. All tests share one running MIDlet, so
 * each begins on whatever screen the previous one left.
 */
package ZalviLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Plays the MIDlet in MicroEmulator as a user would: one test a job, run in order, Exit last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StateNCapitalTest
{
	/**
	 * Matches both question kinds; .+ takes any state or capital name, and the literal question
	 * mark follows a space.
	 */
	private static final String QUESTION = "What is the capital of .+ \\?|.+ is the capital of which state \\?";

	@BeforeClass
	public static void start()
	{
		// Set before the emulator starts, so it runs without opening a window.
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "ZalviLix.StateNCapital"});
		// Passing null makes the first non-null screen count as a change, so tests start only once
		// the MIDlet shows something.
		waitFor(null);
	}

	private static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** Waits, bounded, until the current screen is another than before. */
	private static Displayable waitFor(Displayable before)
	{
		// 500 polls of 10 ms bound the wait to roughly five seconds.
		for (int i = 0; i < 500; i++)
		{
			// While starting, the MIDlet access or its display may still be null; both count as no
			// screen yet.
			Displayable now = MIDletBridge.getMIDletAccess() == null || display() == null ? null : display().getCurrent();
			if (now != null && now != before)
				return now;
			try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
		throw new AssertionError("the screen did not change");
	}

	private static Command command(String label)
	{
		// Only commands on the current screen's UI are searched, so a label missing there fails
		// the test.
		for (Object ui : display().getCurrentUI().getCommandsUI())
			if (((CommandUI) ui).getCommand().getLabel().equals(label))
				return ((CommandUI) ui).getCommand();
		throw new AssertionError("no command " + label);
	}

	/** Presses the soft key of that label and returns the screen it leads to. */
	private static Displayable press(String label)
	{
		Displayable before = display().getCurrent();
		// Calls the command handler directly instead of simulating a key, then polls for the next
		// screen.
		display().commandAction(command(label), before);
		return waitFor(before);
	}

	private static Form form()
	{
		return (Form) display().getCurrent();
	}

	private static String text(Form form)
	{
		// Item 0 is taken to be the StringItem holding the question or verdict, and item 1 the
		// answer TextField.
		return ((StringItem) form.get(0)).getText();
	}

	/** Draws questions, answering them empty and pressing More, until this one shows. */
	private static Form ask(String question)
	{
		for (int i = 0; i < 2000; i++)
		{
			// A result screen is left with More; on a question that does not match, Go submits an
			// empty answer, which leads back to a result, so each round draws one new question.
			if (!form().getTitle().equals("States-Capitals"))
				press("More");
			if (text(form()).equals(question))
				return form();
			press("Go");
		}
		fail("never asked: " + question);
		return null;
	}

	private static Form answer(String question, String typed)
	{
		((TextField) ask(question).get(1)).setString(typed);
		press("Go");
		return form();
	}

	private static void assertResult(String title, String text, Form result)
	{
		assertEquals(title, result.getTitle());
		assertEquals(text, text(result));
		// command throws when a label is absent, so these calls assert that the screen offers both
		// keys.
		command("Exit");
		command("More");
	}

	/** A fresh question: its title, a question of either kind, an empty answer, Exit and Go. */
	private static void assertQuestion(Form form)
	{
		assertEquals("States-Capitals", form.getTitle());
		assertTrue(text(form), text(form).matches(QUESTION));
		assertEquals("", ((TextField) form.get(1)).getString());
		command("Exit");
		command("Go");
	}

	@Test
	public void job1StartShowsAQuestion()
	{
		assertQuestion(form());
	}

	@Test
	public void job2CapitalQuestion()
	{
		// Surrounding spaces and mixed case still count as correct, and the verdict shows the
		// capital in its own spelling.
		assertResult("Correct Answer", "Yes Good, Capital is Thiruvananthapuram",
				answer("What is the capital of Kerala ?", "  thiruvananthaPURAM "));
		assertResult("Not Correct", "No you are wrong, Capital is Thiruvananthapuram",
				answer("What is the capital of Kerala ?", ""));
	}

	@Test
	public void job3StateQuestion()
	{
		assertResult("Correct Answer", "Good, State is Andaman And Nicobar Islands",
				answer("Port Blair is the capital of which state ?", " andaman and nicobar islands "));
		assertResult("Not Correct", "No you are wrong, State is Andaman And Nicobar Islands",
				answer("Port Blair is the capital of which state ?", "Goa"));
	}

	@Test
	public void job3ChandigarhTakesPunjabOrHaryana()
	{
		String question = "Chandigarh is the capital of which state ?";
		assertResult("Correct Answer", "Good, State is punjab", answer(question, " punjab "));
		assertResult("Correct Answer", "Good, State is HARYANA", answer(question, "HARYANA"));
		Form wrong = answer(question, "Goa");
		assertEquals("Not Correct", wrong.getTitle());
		// A wrong answer names one of the two accepted states, so either is allowed.
		assertTrue(text(wrong), text(wrong).matches("No you are wrong, State is (Punjab|Haryana)"));
	}

	@Test
	public void job4MoreAsksANewQuestion()
	{
		// Makes sure a result screen is showing, whatever screen the previous test left.
		if (form().getTitle().equals("States-Capitals"))
			press("Go");
		Form result = form();
		press("More");
		assertNotSame(result, form());
		assertQuestion(form());
	}

	@Test
	public void job5ExitFromAResultGoesBackToTheLauncher()
	{
		// Go on the question left by job4 gives a result screen, and Exit there returns to the
		// launcher's List.
		press("Go");
		assertTrue(press("Exit") instanceof List);
		assertTrue(MIDletBridge.getCurrentMIDlet().getClass().getName().endsWith("Launcher"));
	}
}
