import com.renrorel.entry.Entry;
import com.renrorel.parser.rspSimpleParser;

// Writes back each entry read from standard input; -d traces on standard output.
public class Echo {
	public static void main(String[] args) throws java.io.IOException {
		rspSimpleParser parser = new rspSimpleParser();
		parser.setReader(new java.io.InputStreamReader(System.in));
		parser.setWriter(new java.io.OutputStreamWriter(System.out));
		parser.setDebug(args.length > 0 && args[0].equals("-d"));
		Entry entry;
		while ((entry = parser.readEntry()) != null)
			parser.writeEntry(entry);
	}
}
