package app.cars;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.Collections;
import java.util.List;

import app.popup.ListPopup;
import app.popup.PopupListView;

import app.text.StringUtils;

/**
 * One listener serves several spinners. kind 0 to 3 expects a CarListFragment owner; any other
 * kind expects a ListPopup.
 */
public final class SelectionListener implements AdapterView.OnItemSelectedListener
{	private final int kind;
	private final Object owner;
	public SelectionListener( final Object owner, final int kind )
	{
		this.kind = kind;
		this.owner = owner;
	}
	@Override
	public void onItemSelected( final AdapterView < ? > parent, final View view, final int position, final long id )
	{
		switch ( kind )
		{
			case 0: final CarListFragment fragOne = ( CarListFragment ) owner;
			// When a year is selected, update the Make spinner
			String year = (String) fragOne.years.get(position);
			fragOne.makes.clear();
			for( String key : fragOne.carsByKey.keySet() )
			{
			// Keys read "year;make;model;trim". The trailing ";" makes the year match a whole
			// segment only.
			if ( key.startsWith(year + ";") )
			{
				// No segment holds ";", so a make with "-" (Mercedes-Benz) comes out whole.
				String make = key.split(";")[1];
				// Many keys share a make, so this check keeps each make once.
				if(!fragOne.makes.contains(make))
				{
					fragOne.makes.add(make);
				}
			}
			}
			Collections.sort(fragOne.makes);
			ArrayAdapter<String> makeAdapter = new ArrayAdapter<>(
					fragOne.getContext(),
					android.R.layout.simple_spinner_item,
					fragOne.makes
			);
			makeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			fragOne.makeSpinner.setAdapter(makeAdapter);
			fragOne.makeSpinner.setVisibility(View.VISIBLE);
			break;
			case 1:
				final CarListFragment fragTwo = ( CarListFragment ) owner;
			// When a make is selected, update the Model spinner
			String yearTwo = (String) fragTwo.yearSpinner.getSelectedItem();
			String make = (String) fragTwo.makes.get(position);
			fragTwo.models.clear();
			for( String key : fragTwo.carsByKey.keySet() )
			{
				// The trailing ";" stops make "Mini" from matching keys whose make is "Mini
				// Cooper".
				if( key.startsWith( yearTwo + ";" + make + ";" ) )
				{
					String model = key.split( ";" )[ 2 ];
					if( !fragTwo.models.contains( model ) )
					{
						fragTwo.models.add( model );
					}
				}
			}
			Collections.sort(fragTwo.models);
			ArrayAdapter<String> modelAdapter = new ArrayAdapter<>(
					fragTwo.getContext(),
					android.R.layout.simple_spinner_item,
					fragTwo.models
			);
			modelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			fragTwo.modelSpinner.setAdapter(modelAdapter);
			fragTwo.modelSpinner.setVisibility(View.VISIBLE);
			break;
			case 2:
				final CarListFragment fragThree = ( CarListFragment ) owner;
			// When a model is selected, update the Trim spinner
			String yearThr = (String) fragThree.yearSpinner.getSelectedItem();
			String makeThr = (String) fragThree.makeSpinner.getSelectedItem();
			String modelThr = (String) fragThree.models.get(position);
			fragThree.trims.clear();
			for (String key : fragThree.carsByKey.keySet())
			{
				String prefix = yearThr + ";" + makeThr + ";" + modelThr + ";";
				if (key.startsWith(prefix))
				{
					String[] parts = key.split(";");
					// split drops trailing empty strings. "2010;Ford;F150;" gives three parts, so
					// an empty trim is never listed.
					if (parts.length == 4)
					{
						String trim = parts[3];
						if (!fragThree.trims.contains(trim))
						{
							fragThree.trims.add(trim);
						}
					}
				}
			}
			Collections.sort(fragThree.trims);
			ArrayAdapter<String> trimAdapter = new ArrayAdapter<>(
					fragThree.getContext(),
					android.R.layout.simple_spinner_item,
					fragThree.trims
			);
			trimAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			fragThree.trimSpinner.setAdapter(trimAdapter);
			fragThree.trimSpinner.setVisibility(View.VISIBLE);
			break;
			case 3:
				final CarListFragment fragourth = ( CarListFragment ) owner;
			// When a trim is selected, display the corresponding cars
			String yearFou = (String) fragourth.yearSpinner.getSelectedItem();
			String makeFou = (String) fragourth.makeSpinner.getSelectedItem();
			String modelFou = (String) fragourth.modelSpinner.getSelectedItem();
			String trimFou = (String) fragourth.trims.get(position);
			// Must yield the same key that CarListFragment stores, or the lookup returns null.
			String keyThr = StringUtils.joinKey(new StringBuilder().append(yearFou).append(";").append(makeFou)
					.append(";").append(modelFou), ";", trimFou);
			List < CarRecord > carauto = (  fragourth.carsByKey.get( keyThr ) );
			// With no match, the previously shown cars stay as they are.
			if (carauto != null && !carauto.isEmpty())
			{
			// clearing to fill in a new car
			fragourth.visibleCars.clear();
			// add car
			fragourth.visibleCars.addAll(carauto);
			// notify result change
			fragourth.resultsAdapter.notifyDataSetChanged();
			}
			break;
			default :
				// Position -1 means no row, so the list's selection is left alone.
				if( position != -1 ){
					final ListPopup fragany = ( ListPopup ) owner;
					final PopupListView spinner = fragany.listView;
					if ( spinner != null ) spinner.setListSelectionHidden( false );
				}
		}
	}
	@Override
	public void onNothingSelected( final AdapterView < ? > parent ) { switch ( kind ) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
		}}
}
