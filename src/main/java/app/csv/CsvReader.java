/*
 * Splits each input line into one row of fields. A quoted flag is toggled at every lone quote, so
 * commas inside quotes stay part of the field. The quote characters themselves are never kept.
 */
package app.csv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

/**
 * Reads comma-separated rows. A field in double quotes may hold commas; "" inside it stands for
 * one quote. hasMore turns false once readRow has met the end of the input.
 */
public final class CsvReader implements AutoCloseable {
    public final BufferedReader reader;
    public boolean hasMore = true;

    public CsvReader(Reader reader) {
        this.reader = new BufferedReader(reader);
    }

    /** The next row's fields, or null at the end of the input. */
    public final String[] readRow() throws IOException {
        String line = reader.readLine();
        if (line == null) {
            // hasMore changes only here, after a read has returned null, so it is still true while
            // the last real row is being returned.
            hasMore = false;
            return null;
        }
        ArrayList<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                // Inside quotes, a doubled quote adds one quote and skips the second. For example,
                // the line "a""b",c gives the fields a"b and c.
                if (quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    field.append('"');
                    i++;
                } else {
                    quoted = !quoted;
                }
            } else if (c == ',' && !quoted) {
                fields.add(field.toString());
                field.setLength(0);
            } else {
                field.append(c);
            }
        }
        // The last field is added after the loop. So an empty line yields one empty field, and a
        // trailing comma yields a final empty field.
        fields.add(field.toString());
        return fields.toArray(new String[0]);
    }

    @Override
    public final void close() throws IOException {
        reader.close();
    }
}
