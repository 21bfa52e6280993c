/*
 * Loads the car catalogue from yearly CSV assets into an in-memory index and lets the user drill
 * down by year, make, model and trim through four spinners. onCreateView reads the files, fills
 * carsByKey and the year list, and seeds cars.db on first run. Each spinner gets a
 * SelectionListener that reads these public lists and the map. The results adapter holds
 * visibleCars itself, so listeners change that list and then notify the adapter.
 */
package app.cars;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import app.ui.CarDatabaseHelper;

import app.results.CarResultsAdapter;

import app.csv.CsvReader;

import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public
class CarListFragment extends Fragment
{
	public RecyclerView resultsView;
	public Spinner yearSpinner;
	public Spinner makeSpinner;
	public Spinner modelSpinner;
	public Spinner trimSpinner;
	public CarDatabaseHelper carDatabase;
	public CarResultsAdapter resultsAdapter;
	public final
	ArrayList<CarRecord> visibleCars = new ArrayList<>();
	public final
	ArrayList < String > makes = new ArrayList<>();
	public final
	ArrayList < String > models = new ArrayList<>();
	public final
	ArrayList < String > trims = new ArrayList<>();
	public final
	ArrayList < String > years = new ArrayList<>();

	/**
	 * Keys are "year;make;model;trim". Rows with the same key share one list.
	 */
	public final
	HashMap < String, List < CarRecord >> carsByKey = new HashMap<>();

	@Override
	public final void onCreate( final Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		carDatabase = new CarDatabaseHelper( getContext(), "cars.db", null, 1 );
		getArguments();
	}

		@Override
		public final View onCreateView( final LayoutInflater inflater,
		                                final ViewGroup container,
		                                final Bundle savedInstanceState ) {

		final View view = inflater.inflate( R.layout.car_list, container, false );
		yearSpinner = view.findViewById( R.id.YearColumn );
		makeSpinner = view.findViewById( R.id.MakeColumn );
		modelSpinner = view.findViewById( R.id.ModelColumn );
		trimSpinner = view.findViewById( R.id.TrimColumn );
		resultsView = view.findViewById( R.id.ListviewFound );
		resultsView.setLayoutManager( new LinearLayoutManager( getContext() ) );
		resultsAdapter = new CarResultsAdapter();
		resultsAdapter.cars = visibleCars;
		resultsView.setAdapter( resultsAdapter );
		// A view made again reads the files again, so what the last view read goes first.
		this.years.clear();
		this.carsByKey.clear();
			HashSet < String > availableFiles = new HashSet<>();
			// This is checked once, before any insert, so the whole first load fills the table
			// even after its first row exists; later loads find rows and insert nothing.
			boolean emptyDatabase = DatabaseUtils.queryNumEntries( carDatabase.getReadableDatabase(), "cars" ) == 0;
			// Load the CSV file of each year
			for ( int currentYear = 1992;
				  currentYear <= 2026;
				  currentYear ++ ) {
				String filename = String.valueOf( currentYear ) + ".csv";
				try
				{
					// A year with no asset file throws IOException, which the catch below logs
					// before the loop moves on, so that year is skipped.
					InputStream inputStream = getContext().getAssets().open( filename );
					try ( InputStreamReader streamReader = new InputStreamReader( inputStream );
					      CsvReader CsvReader = new CsvReader( streamReader ) )
					{
						String[] columns;
						LinkedList< String[] > rows = new LinkedList<>( );
						// All non-null rows are collected before any record is built.
						while ( CsvReader.hasMore ) {
							columns = CsvReader.readRow();
							if ( columns != null ) {
								rows.add( columns );
							}
						}
						Iterator< String[] > iterator = rows.iterator();
						while ( iterator.hasNext() ) {
							// Every collected row is used as data, the first one included, and it
							// needs at least four columns: year, make, model, trim.
							String[] header = ( String[] ) iterator.next();
							String year = header[ 0 ];
							// The year list comes from column 0, while the key and the record use
							// the year of the file being read.
							availableFiles.add( year );
							String make = header[ 1 ];
							String model = header[ 2 ];
							// Drops brackets and double quotes, so a cell like ["XL"] becomes XL.
							String trim = header[ 3 ].replace( "[", "" ).replace( "]", "" ).replace( "\"", "" );
							// For example 2010, Ford, F150, XL gives "2010;Ford;F150;XL", the form
							// the listeners split on ";".
							String keyMap = currentYear + ";" + make + ";" + model + ";" + trim;
							CarRecord record0 = new CarRecord();
							record0.year = String.valueOf( currentYear );
							record0.make = make;
							record0.model = model;
							record0.trim = trim;

							// Rows are inserted only while cars.db is still empty, so a new view adds none again.
							if ( emptyDatabase ) this.carDatabase.insert( record0 );
							if ( ! this.carsByKey.containsKey( keyMap ) )
							{
								this.carsByKey.put( keyMap, new ArrayList<>() );
							}
							( ( List ) this.carsByKey.get( keyMap ) ).add( record0 );
						}
					}
				}
				catch ( IOException e ){
					e.printStackTrace();
				}
			}

			// The set removes duplicate years across rows and files.
			this.years.addAll( availableFiles );
			// For four-digit years, reverse text order puts newer years first: "2026" before
			// "1992".
			Collections.sort( this.years, Collections.reverseOrder() );

// Set up the year spinner
			ArrayAdapter < String > yearAdapter = new ArrayAdapter<>(
				getContext(),
				android.R.layout.simple_spinner_item,
				this.years );
				yearAdapter.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item );
				this.yearSpinner.setAdapter( yearAdapter );
				// The kind numbers 0 to 3 pick which level a listener handles; each level refills
				// the next spinner from carsByKey, and the trim level fills visibleCars.
				this.yearSpinner.setOnItemSelectedListener( new SelectionListener( this, 0 ) );
				this.makeSpinner.setOnItemSelectedListener( new SelectionListener( this, 1 ) );
				this.modelSpinner.setOnItemSelectedListener( new SelectionListener( this, 2 ) );
				this.trimSpinner.setOnItemSelectedListener( new SelectionListener( this, 3 ) );
				// Return the inflated view
				return view;
		}
}
