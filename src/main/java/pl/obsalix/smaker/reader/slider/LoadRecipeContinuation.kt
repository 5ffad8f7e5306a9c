/*
 * Loads a database through the bundle's own source for the bundle's query fields, then stores it
 * in a new DatabaseHolder on a copy of the current state.
 */
package pl.obsalix.smaker.reader.slider

class LoadRecipeContinuation(private val viewModel: ContentsSliderViewModel) {

    suspend operator fun invoke() {
        val bundle1 = viewModel.bundle
        val database = bundle1.source.load(
            ContentsQuery(bundle1.identifiers, bundle1.category, bundle1.cookbook,
                bundle1.searchParameters, bundle1.databaseId)
        )
        val state = viewModel.getState()
        val holder = DatabaseHolder()
        holder.database = database
        viewModel.setState(state.copy(result = holder))
    }
}
