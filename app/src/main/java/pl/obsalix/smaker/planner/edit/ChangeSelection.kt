package pl.obsalix.smaker.planner.edit

import pl.obsalix.smaker.planner.calendar.DayViewContainer

// ── Events ───────────────────────────────────────────────────────────────────────────────────────

data class ChangeSelection(val previousDayContainer: DayViewContainer?, val currentDayContainer: DayViewContainer) : EditState()
