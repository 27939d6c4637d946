package sys.dm;

import dm.dialogue.manager.DM;
import dm.nlp.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

/**
 * A console agent: prints the system's lines and reads the user's lines from standard input.
 */
public abstract class Agent {

	protected DM dialogue;

	/**
	 * Builds the dialogue manager and sets its rules.
	 */
	public abstract void initSystem();

	/**
	 * Runs the dialogue until the end of input or until the dialogue is over.
	 */
	public void execute() {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		initSystem();
		say(dialogue.turn(null));
		try {
			String line;
			while (!dialogue.isOver() && (line = in.readLine()) != null) {
				say(dialogue.turn(line));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	void say(Message reply) {
		if (reply != null) {
			System.out.println(reply.getMessageText());
		}
	}
}
