package com.mitevel.mitevel.ViewModels.STI

import androidx.lifecycle.ViewModel

import com.mitevel.mitevel.API.Models.QA.MathSolver.SymbolabMathSolverResponse

class AAQViewModel : ViewModel() {
    // Only one Symbolab response at a time.
    var symbolabMathResponse: SymbolabMathSolverResponse? = null
}
